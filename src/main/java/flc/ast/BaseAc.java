package flc.ast;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseActivity1;

/**
 * Base of the app's screens; everything they inherit comes from BaseActivity1.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseActivity1<DB> {
}
