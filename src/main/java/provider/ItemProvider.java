package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Base of the app's item providers. It extends BaseItemProvider raw, so a provider built on it can
 * be added to a multi-type adapter of any item type and converts a plain Object.
 */
@SuppressWarnings("rawtypes")
public abstract class ItemProvider extends BaseItemProvider {
}
