package app.ui.linkage

import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig

/**
 * The group rows of the classify popup's linkage list (ViewUtils), with the host's lifecycle.
 */
interface LinkageViewHolderFactory : ILinkagePrimaryAdapterConfig {
    fun onResume()
    fun onPause()
    fun onDestroy()
}
