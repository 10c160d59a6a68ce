package sort;

import java.util.function.Function;

import flc.ast.bean.SendBean;

/**
 * Sort keys of the record lists. The create time is "yyyy/MM/dd HH:mm", so its text order is its
 * time order.
 */
public class RecordSortKeys {
    public static final Function<SendBean, String> SEND_RECORD_KEY = SendBean::getCreateTime;
    public static final Function<SendBean, String> RECEIVE_RECORD_KEY = SendBean::getCreateTime;
}
