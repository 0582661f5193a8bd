/*
 * Lets the user pick one card from a list in a dialog. setCardList fills both the field and the
 * lazily built CardListAdapter. A tapped card becomes the pending selection. Confirm passes that
 * card to the registered listener only when it is still in the current list, then dismisses.
 * Cancel dismisses without calling the listener.
 */
package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog
import com.talmefen.app.home.adapter.CardListAdapter
import com.talmefen.app.home.bean.CardListBean

class ChangeCardDialog(act: Activity): BaseDialog(act) {
    private var cardList = ArrayList<CardListBean>()
    /**
     * Lazy, so the first access, from setCardList or initView, builds it over whichever cardList
     * exists at that moment.
     */
    private val adapter by lazy { CardListAdapter(cardList) }
    private var selectedCard: CardListBean? = null
    private var onSelectListener: (CardListBean) -> Unit = {}

    fun setCardList(mDataList: List<CardListBean>) {
        // The field and the adapter both receive the caller's list, so confirm checks against the
        // same data that is shown.
        cardList = mDataList as ArrayList<CardListBean>
        adapter.setNewData(mDataList)
    }

    fun setSelectedCard(card: CardListBean?) {
        this.selectedCard = card
    }

    fun setOnSelectListener(listener: (CardListBean) -> Unit) {
        onSelectListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_change_card
    }

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun initView() {
        val rv = findViewById<RecyclerView>(R.id.rv_card_list)
        val cancle = findViewById<TextView>(R.id.cancle)
        val finish = findViewById<TextView>(R.id.finish)

        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter

        adapter.setClickAction { card ->
            setSelectedCard(card)
        }
        adapter.setSelectable(false)
        cancle.setOnClickListener(::onCancelClick)
        finish.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // contains compares with equals. A null selection, or a card left over after setCardList
        // replaced the data, is never reported.
        if (cardList.contains(selectedCard)) {
            selectedCard?.let {
                onSelectListener.invoke(it)
            }
        }
        dismiss()
    }
}
