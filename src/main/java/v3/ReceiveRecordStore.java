package v3;

/** The records of what this phone received. */
public class ReceiveRecordStore extends RecordStore {

    public ReceiveRecordStore() {
        super("receive_records");
    }
}
