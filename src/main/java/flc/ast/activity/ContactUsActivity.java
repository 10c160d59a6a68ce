/*
 * Shows the contact-us layout with a translucent status bar; it binds no views, sets no listeners
 * and loads no data, so initView and initData are left empty.
 */
package flc.ast.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pop.lerong.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityContactUsBinding;

import stark.common.basic.utils.StatusBarUtils;

public class ContactUsActivity extends BaseAc<ActivityContactUsBinding> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTranslate(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
