/*
 * Fetches the change-package options for a card and submits a package change, both through
 * BaseViewModel's request helper with HttpRequestManger.apiService. Results go into LiveData that
 * the screen reads through the getter methods. Only the submit path shows failures, as a toast.
 */
package com.talmefen.app.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.SectionEntity
import com.talmefen.app.base.MyApplication
import com.talmefen.app.data.repository.request.HttpRequestManger
import com.talmefen.app.home.bean.ChangePackageBean
import com.talmefen.app.personal.bean.ChangePackageResultBean
import com.talmefen.app.promotion.bean.ChangePackageBeanNew
import toast.ToastHelper
import com.milarix.basemvvm.base.viewmodel.BaseViewModel
import com.milarix.basemvvm.ext.request

class ChangePackageViewModel : BaseViewModel() {

    private var changePackageResultLiveData: MutableLiveData<ChangePackageResultBean?> =
        MutableLiveData<ChangePackageResultBean?>()

    private var packageBeanLiveData =
        MutableLiveData<ChangePackageBean?>()

    private var sectionsLiveData =
        MutableLiveData<MutableList<SectionEntity>>()

    private var sections: MutableList<SectionEntity> = mutableListOf()

    /**
     * Returns the mutable instance itself, so callers can also post into it.
     */
    fun getChangePackageResultLiveData(): MutableLiveData<ChangePackageResultBean?> {
        return changePackageResultLiveData
    }

    private var packageV3LiveData = MutableLiveData<ChangePackageBeanNew>()

    fun getPackageV3LiveData(): MutableLiveData<ChangePackageBeanNew> {
        return packageV3LiveData
    }

    /**
     * A null response posts nothing and a failure is ignored, so observers of packageV3LiveData
     * see no update in either case.
     */
    fun getChangePackageV3(iccid: String){
        request(
            block = {
                HttpRequestManger.apiService.getChangePackage(iccid = iccid)
            },
            success = {
                it?.let { changePackageResponse ->
                    getPackageV3LiveData().postValue(changePackageResponse)
                }
            },
            failed = {

            }
        )

    }


    /**
     * Unlike the options query, a null success is still posted, and a failure shows errorMsg in a
     * toast instead of updating the LiveData.
     */
    fun changePackage(iccid: String, agentPackageId: String) {
        request(
            block = {
                HttpRequestManger.apiService.changeCardPackage(iccid, agentPackageId)
            },
            success = {
                changePackageResultLiveData.postValue(it)
            },
            failed = {
                ToastHelper(MyApplication.context, it.errorMsg).show()
            }
        )
    }

}
