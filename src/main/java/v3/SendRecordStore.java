package v3;

/** The records of what this phone sent. */
public class SendRecordStore extends RecordStore {

    public SendRecordStore() {
        super("send_records");
    }
}
