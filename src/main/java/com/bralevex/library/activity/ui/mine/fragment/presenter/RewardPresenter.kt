/*
 * Loads the reward list for one type in pages through mActivityRpcContract, and flattens each
 * result into ActivityItemBean items for RewardContract.View. startRequest holds the page state: a
 * refresh resets it to page 1, and each success moves it on. The three RPC callbacks route to
 * onSuccess, onError and onApiException. These pass on isRefresh so the view can tell a replaced
 * list from an appended page.
 */
package com.bralevex.library.activity.ui.mine.fragment.presenter

import com.bralevex.library.activity.rpc.mActivityRpcContract
import com.bralevex.library.activity.ui.mine.bean.RewardBean
import com.bralevex.library.activity.view.item.bean.ActivityItemBean
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError

class RewardPresenter(private val iView: RewardContract.View,
                      private val mType: Int): RewardContract.Presenter {

    /**
     * Next page to request, starting at 1.
     */
    private var mPage: Int = 1
    private var mPageSize: Int = 5

    internal fun startRequest(isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 1
        }

        mActivityRpcContract?.queryRewardList(mType, mPage, mPageSize, {
            // The page advances before the result is checked, so an empty page also moves the
            // counter.
            mPage++
            onSuccess(it?.list, isRefresh)
        }, {
            // Both failure paths send only the message to the view, and leave the page unchanged.
            onError(it, isRefresh)
        }, {
            onApiException(it, isRefresh)
        })
    }

    override fun onError(result: VenusHttpError, isRefresh: Boolean) {
        iView.queryRewardListError(result.msg, isRefresh)
    }

    override fun onApiException(result: VenusApiException, isRefresh: Boolean) {
        iView.queryRewardListError(result.msg, isRefresh)
    }

    override fun onSuccess(list: List<RewardBean>?, isRefresh: Boolean) {
        if (list.isNullOrEmpty()) {
            iView.queryRewardListEmpty(isRefresh)
            return
        }

        val resultList: ArrayList<ActivityItemBean> = arrayListOf()
        list?.forEach {
            val beanList = it.entity
            // Groups are flattened in order, and the group's summary is copied onto its first item
            // only. For example, groups of 2 and 3 items give 5 items, with summaries at positions
            // 0 and 2. A group with a null entity list adds nothing.
            beanList?.forEachIndexed { index, item ->
                if (index == 0) {
                    item.summary = it.summary
                }

                resultList.add(item)
            }
        }

        if (isRefresh) {
            iView.queryRewardListRefreshSuccess(resultList)
        } else {
            iView.queryRewardListLoadSuccess(resultList)
        }
    }

    internal fun getPageSize(): Int {
        return mPageSize
    }
}
