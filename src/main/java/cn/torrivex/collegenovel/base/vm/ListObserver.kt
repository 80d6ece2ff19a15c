package cn.torrivex.collegenovel.base.vm

import android.content.Context
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torrivex.collegenovel.widget.CustomLoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Puts a paged list into adapter when its request ends: page 1 replaces the rows, a later page
 * adds to them, an empty page ends load-more. setPage hands the loaded page back to the caller.
 * The view model's loadState is shared by its requests, so a list already shown is not added
 * again when another request ends.
 */
class ListObserver<T>(
    context: Context,
    private val refreshLayout: SwipeRefreshLayout? = null,
    private val getPage: () -> Int,
    private val setPage: (Int) -> Unit,
    private val getList: () -> List<T>?,
    private val adapter: BaseQuickAdapter<T, *>,
    dialog: CustomLoadingDialog? = null,
    loadingText: String = "加载中..."
) : Observer<LoadState> {

    private var shown: List<T>? = null

    /** The dialog and the failure's toast, as on every other screen. */
    private val loading = LoadingObserver(context, dialog, loadingText)

    override fun onChanged(state: LoadState) {
        loading.onChanged(state)
        if (state is LoadState.Loading) return
        refreshLayout?.isRefreshing = false
        if (state is LoadState.Fail) {
            if (adapter is LoadMoreModule) adapter.loadMoreModule.loadMoreFail()
            return
        }
        val page = getPage()
        val list = getList() ?: emptyList()
        if (list === shown) return
        shown = list
        setPage(page)
        if (page <= 1) adapter.setList(list) else if (list.isNotEmpty()) adapter.addData(list)
        if (adapter is LoadMoreModule) {
            if (list.isEmpty()) adapter.loadMoreModule.loadMoreEnd()
            else adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
