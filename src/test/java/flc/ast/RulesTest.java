package flc.ast;

import static org.junit.Assert.*;

import android.net.Uri;

import album.MediaPathProcessor;
import flc.ast.bean.*;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sort.RecordSortKeys;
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
        bean.getBeans().clear();
        assertEquals("Ann", send.getCollectList().get(0).getBeans().get(0).getName());
        send.delAll();
        assertEquals(0, send.getCollectList().size());
        assertEquals(1, receive.getCollectList().get(0).getBeans().size());
    }

    @Test
    public void fileSizeOfNullMissingAndReal() throws Exception {
        String real = TestSupport.file("s.bin", 3 << 19, 0).getPath();
        assertEquals("0 0 1572864 0.00B 1.50MB", FileSizeFormatter2.getFileSize(null) + " " + FileSizeFormatter2.getFileSize(real + "x") + " "
                + FileSizeFormatter2.getFileSize(real) + " " + FileSizeFormatter2.getDisplayText(real + "x") + " " + FileSizeFormatter2.getDisplayText(real));
    }

    @Test
    public void mediaGroupedByDayNewestFirst() throws Exception {
        long day1 = new GregorianCalendar(2024, 0, 1, 9, 0).getTimeInMillis();
        long day2 = new GregorianCalendar(2024, 0, 2, 23, 30).getTimeInMillis();
        List<String> paths = Arrays.asList(path("a", day1), path("b", day2), path("c", day1 + 3600_000));
        List<String> out = new ArrayList<>();
        for (MyImgAndVideoBean day : MediaPathProcessor.process(paths)) {
            out.add(day.getDate());
            for (media.MediaItem item : day.getList()) {
                out.add(new File(item.path).getName());
            }
        }
        assertEquals("[2024-01-02, b, 2024-01-01, a, c]", out.toString());
    }

    @Test
    public void recordsSortNewestFirstAcrossDates() {
        List<SendBean> list = new ArrayList<>();
        for (String s : new String[]{"2023/12/31 23:59", "2024/01/10 08:00", "2023/11/02 10:00"}) {
            list.add(new SendBean());
            list.get(list.size() - 1).setCreateTime(s);
        }
        list.sort(Comparator.comparing(RecordSortKeys.SEND_RECORD_KEY).reversed());
        assertEquals("2024/01/10 08:00 2023/12/31 23:59 2023/11/02 10:00",
                list.get(0).getCreateTime() + " " + list.get(1).getCreateTime() + " " + list.get(2).getCreateTime());
    }

    @Test
    public void uriToFileOnlyForFileUris() {
        assertEquals(new File("/data/x/a.mp3"), MimeTypeUtil.uriToFile(Uri.parse("file:///data/x/a.mp3")));
        assertNull(MimeTypeUtil.uriToFile(Uri.parse("content://media/audio/1")));
    }

    private static String path(String name, long modified) throws Exception {
        return TestSupport.file(name, 1, modified).getPath();
    }
}
