package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Typed views for the local APK file screen: list, back, empty view, size and title. The concrete
 * binding sets each one once in its constructor.
 */
public abstract class ActivityLocalApkFileBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitle;

    public ActivityLocalApkFileBinding(Object obj, View view, int i, StkRecycleView rvList, TextView tvBack, TextView tvNotData, TextView tvSize, TextView tvTitle) {
        super(obj, view, i);
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvNotData = tvNotData;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }
}
