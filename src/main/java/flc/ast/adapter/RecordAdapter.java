/*
 * Draws the send and receive history. For each SendBean it picks a child adapter by type, copies
 * its flags into that child and hands the child the record's ChildBean list. The flags are read
 * only at bind time, so after changing isSend, isEdit or isSelectAll the owner must rebind rows
 * for the change to show. Because the children reuse this adapter's item-click listener, the
 * position that listener receives is the item's index within one record, not a row of this list.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pop.lerong.R;

import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;

/**
 * One row per send or receive record: time, description and the record's items in a child list
 * chosen by type (1 image, 2 video, 3 audio, 4 apk, 5 contacts). The flags are copied into the
 * child, and the child's item clicks go to this adapter's item-click listener.
 */
public class RecordAdapter extends BaseQuickAdapter<SendBean, BaseViewHolder> {
    /**
     * Passed only to the apk child, as showInstalledInfo.
     */
    public boolean isSend;
    public boolean isEdit;
    /**
     * Given to the audio, apk and contacts children; the image and video children take only
     * isEdit.
     */
    public boolean isSelectAll;

    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SendBean item) {
        holder.setText(R.id.tvRecordTime, item.getCreateTime());
        holder.setText(R.id.tvRecordDesc, item.getDesc());
        RecyclerView rvChild = holder.getView(R.id.rvRecordChild);
        BaseQuickAdapter<ChildBean, ?> child;
        switch (item.getType()) {
            case 1:
                ImageAdapter imageAdapter = new ImageAdapter();
                imageAdapter.isEdit = isEdit;
                child = imageAdapter;
                break;
            case 2:
                VideoAdapter videoAdapter = new VideoAdapter();
                videoAdapter.isEdit = isEdit;
                child = videoAdapter;
                break;
            case 3:
                AudioChildAdapter audioChildAdapter = new AudioChildAdapter();
                audioChildAdapter.editMode = isEdit;
                audioChildAdapter.allSelected = isSelectAll;
                child = audioChildAdapter;
                break;
            case 4:
                ApkChildAdapter apkChildAdapter = new ApkChildAdapter();
                apkChildAdapter.editMode = isEdit;
                apkChildAdapter.allSelected = isSelectAll;
                apkChildAdapter.showInstalledInfo = isSend;
                child = apkChildAdapter;
                break;
            // Any type other than 1 to 4, including 5 and unexpected values, gets the contacts
            // list.
            default:
                ContactsChildAdapter contactsChildAdapter = new ContactsChildAdapter();
                contactsChildAdapter.editMode = isEdit;
                contactsChildAdapter.allSelected = isSelectAll;
                child = contactsChildAdapter;
                break;
        }
        // Images and videos are laid out four per row; the other types are laid out one per row.
        if (item.getType() == 1 || item.getType() == 2) {
            rvChild.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            rvChild.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        rvChild.setAdapter(child);
        // getOnItemClickListener is read on each bind, so the listener must be set on this adapter
        // before rows are bound if the children are to receive it.
        child.setOnItemClickListener(getOnItemClickListener());
        child.setList(item.getBeans());
    }
}
