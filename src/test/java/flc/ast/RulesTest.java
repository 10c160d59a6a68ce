/*
 * Covers small rules: record stores keep their own copy of an added record and clear only
 * themselves, file sizes for null, missing and real paths, and which URIs map to files.
 */
package flc.ast;

import static org.junit.Assert.*;

import android.net.Uri;

import flc.ast.bean.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.*;
import v3.*;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void storesCopyOnAddAndDelAllOwnOnly() {
        TestSupport.reset();
        RecordStore send = new SendRecordStore(), receive = new ReceiveRecordStore();
        SendBean bean = new SendBean();
        bean.getBeans().add(new ChildBean("Ann", "1"));
        send.add(bean);
        receive.add(bean);
        // Clearing the caller's bean after adding must not reach either stored copy.
        bean.getBeans().clear();
        assertEquals("Ann", send.getCollectList().get(0).getBeans().get(0).getName());
        send.delAll();
        assertEquals(0, send.getCollectList().size());
        assertEquals(1, receive.getCollectList().get(0).getBeans().size());
    }

    @Test
    public void fileSizeOfNullMissingAndReal() throws Exception {
        // 3 << 19 is 1,572,864 bytes, shown as 1.50MB; null and missing paths give 0 and 0.00B.
        String real = TestSupport.file("s.bin", 3 << 19, 0).getPath();
        assertEquals("0 0 1572864 0.00B 1.50MB", FileSizeUtil.getFileSize(null) + " " + FileSizeUtil.getFileSize(real + "x") + " "
                + FileSizeUtil.getFileSize(real) + " " + FileSizeUtil.getDisplayText(real + "x") + " " + FileSizeUtil.getDisplayText(real));
    }

    @Test
    public void uriToFileOnlyForFileUris() {
        assertEquals(new File("/data/x/a.mp3"), MimeTypeUtil.uriToFile(Uri.parse("file:///data/x/a.mp3")));
        assertNull(MimeTypeUtil.uriToFile(Uri.parse("content://media/audio/1")));
    }
}
