/*
 * Shows the next billing period's flow card in a compact layout. It is fed by the same
 * cardNextBillUiState from the parent-scoped HomeViewModel and is refreshed on each resume when an
 * iccid is set. The observer hands the loading, error and empty states to a lazily built
 * ListLayoutManager that has its own empty and error layouts. On success it writes the formatted
 * remaining and total amounts and sets the progress bar directly. The only click handling is the
 * retry listener on the empty and error views.
 */
package com.talmefen.app.home.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.lanretia.app.R
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentHomeCardNextProBinding
import com.talmefen.app.home.viewmodel.HomeViewModel
import com.talmefen.app.utils.DimenUtils
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.StringUtils
import com.milarix.basemvvm.base.uistate.PageState
import kotlinx.coroutines.launch
import statelayout.ListLayoutManager
import statelayout.StateClickListener

class HomeNextCardProFragment : MviBaseFragment<HomeViewModel, FragmentHomeCardNextProBinding>() {

    override fun createObserver() {
        super.createObserver()
        viewModel.cardNextBillUiState.observe(viewLifecycleOwner) { info ->
            when (info.pageState) {
                PageState.SUCCESS -> {
                    layoutManager.showContent()
                    val msg = info.nextBillMsg
                    // A success carrying a null message changes nothing, so the card keeps its
                    // previous values.
                    if (msg != null) {
                        // These texts get no unit suffix or spans; the amounts are only divided by
                        // 1024.0 and passed through formatDecimal.
                        mDatabind.flowLeaveText.text = StringUtils.formatDecimal(msg.flowLeave / 1024.0)
                        mDatabind.flowTotalText.text =
                            StringUtils.formatDecimal((msg.flowLeave.toDouble() + msg.flowUsed) / 1024.0)
                        // The bar gets the total and the remaining amount as raw values rather
                        // than a percentage, so 1024 left and 2048 used give a total of 3072 and a
                        // progress of 1024.
                        mDatabind.flowProgress.setTotalProgress((msg.flowLeave + msg.flowUsed).toFloat())
                        mDatabind.flowProgress.setProgress(msg.flowLeave.toFloat())
                    }
                }

                PageState.LOADING -> {
                    layoutManager.showLoading()
                }

                PageState.ERROR -> {
                    ErrorHandler.handle(layoutManager, info.pageState)
                    layoutManager.showError()
                }

                PageState.EMPTY -> {
                    // The empty text is picked from the auto-renewal flag each time EMPTY arrives,
                    // before the empty layer is shown.
                    if (AppData.instance.autoRenewal) {
                        layoutManager.setEmptyText(ResourceUtils.getString(R.string.auto_tips))
                    } else {
                        layoutManager.setEmptyText(ResourceUtils.getString(R.string.not_auto_tips))
                    }
                    layoutManager.showEmpty()
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun refreshData() {
        val iccid = AppData.instance.iccid
        // With no iccid nothing is requested and the layout is left in whatever state it already
        // shows.
        if (!TextUtils.isEmpty(iccid)) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getCardNextBill(iccid)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets the progress bar's start and end colors once for each view creation.
        mDatabind.flowProgress.setStartEndColor(Color.parseColor("#A5FFFE"), Color.parseColor("#18D6E7"))
    }

    /**
     * Built lazily on first use from the observer or a refresh, at a fixed 120dp height, with
     * separate empty and error layouts; a tap on either one retries the request.
     */
    private val layoutManager: ListLayoutManager by lazy {
        ListLayoutManager.ListLayoutManagerBuilder(
            mDatabind.cardContainer
        )
            .setHeight(DimenUtils.dp2px(120))
            .setEmptyLayout(R.layout.flow_next_empty_pro)
            .setErrorLayout(R.layout.flow_error_pro)
            .setActionListener(object : StateClickListener {
                override fun onEmptyClick(view: View) {
                    refreshData()
                }

                override fun onErrorClick(view: View) {
                    refreshData()
                }
            })
            .build()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_card_next_pro
    }

    override fun createViewModel(): HomeViewModel {
        // Scoped to the parent fragment, so this card reads the same next-bill state that the
        // parent and any other card sharing that view model see.
        return ViewModelProvider(requireParentFragment())[HomeViewModel::class.java]
    }

    companion object {
        fun newInstance(): HomeNextCardProFragment {
            return HomeNextCardProFragment()
        }
    }

}
