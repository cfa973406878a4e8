/*
 * Hosts a Compose ads debug screen inside a debug fragment. onAttach creates the settings
 * repository and the application handle, and getView later passes them to the view model factory,
 * so onAttach must run before the view is built. The screen's two debugger actions call back into
 * this fragment. Each one opens an ads SDK debugger, or shows a toast if the SDK has not been
 * created yet.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calldorado.CalldoradoApplication
import com.calldorado.android.R
import com.calldorado.ui.debug_dialog_items.debug_fragments.BaseDebugFragment

class AdsSdkDebugFragment : BaseDebugFragment() {

    private lateinit var adsDebugRepository: AdSettings
    private lateinit var calldoradoApplication: CalldoradoApplication

    override fun getView(view: View): View {
        val composeView = view.findViewById<ComposeView>(R.id.compose_view).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // the Compose UI to the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MaterialTheme {
                    // viewModel() reuses any existing instance for this owner, so the factory and
                    // its captured lambdas matter only on first creation.
                    val viewModel: AdsDebugViewModel = viewModel(
                        factory = AdsDebugViewModelFactory(
                            adsDebugRepository,
                            mediationDebuggerAction = { showMediationDebugger() },
                            creativeDebuggerAction = { showCreativeDebugger() }
                        )
                    )
                    AdsDebugScreen(viewModel)
                }
            }
        }
        // Returns the view it was given, with its ComposeView configured in place.
        return view
    }

    override fun onPageSelected() {

    }

    override fun setLayout(): Int {
        return R.layout.cdo_debug_ads_fragment
    }

    override fun getFragmentName(): String {
        return "AdsSdk"
    }

    override fun layoutReady(view: View) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both fields are lateinit, so reading either one before onAttach throws.
        adsDebugRepository = AdsDebugRepositoryImpl(context)
        calldoradoApplication = CalldoradoApplication.getInstance(context)
    }

    // The ads SDK is only available once a call has been made
    private fun showMediationDebugger(){
        // getAdsSdk() is called again in the else branch rather than stored.
        if(calldoradoApplication.getAdsSdk() == null){
            Toast.makeText(context,
                "Please make a call first in order to start the ads sdk",
                Toast.LENGTH_LONG).show()
        } else {
            calldoradoApplication.getAdsSdk().showApplovinMediationDebugger()
        }
    }
    /**
     * Same null check as the mediation debugger; only the debugger it opens differs.
     */
    private fun showCreativeDebugger(){
        if(calldoradoApplication.getAdsSdk() == null){
            Toast.makeText(context,
                "Please make a call first in order to start the ads sdk",
                Toast.LENGTH_LONG).show()
        } else {
            calldoradoApplication.getAdsSdk().showApplovinCreativeDebugger()
        }
    }
}
