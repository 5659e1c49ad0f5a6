/*
 * Lists common questions from a view model in a pull-to-refresh list with loading, empty and error
 * states, and opens a detail screen for a tapped item. Loading starts from onResume while the list
 * is empty, and again from the refresh callback. The view model publishes results through
 * LiveData, and the observer picks the screen state from whether the list is null, empty or
 * filled. Tapping an item child passes its question and answer to the detail screen as intent
 * extras.
 */
package com.velviren.driving.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.net.driving.bean.QuestionBean
import com.velviren.core.base.BaseActivity
import com.velviren.driving.adapter.QuestionAdapter
import com.velviren.driving.databinding.ActivityCommonQuestionBinding
import com.velviren.driving.mvvm.QuestionViewModel
import com.velviren.driving.view.widget.StatusLayout
import java.io.Serializable
import xa.PageHost

class CommonQuestionActivity: BaseActivity<ActivityCommonQuestionBinding>(), PageHost {
    private val adapter by lazy { QuestionAdapter() }
    private val viewModel by viewModels<QuestionViewModel>()

    override fun getTitleTitle(): String {
        return "常见问题"
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.questionStatus
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        observeQuestions()
        bindItemClick()
    }

    override fun onResume() {
        super.onResume()
        // Only an empty adapter starts this, so returning to an already filled list keeps its
        // data.
        if (adapter.data.isEmpty()){
            mViewBinding.smartRefreshLayout.a0()
        }
    }

    private fun initViews(){
        mViewBinding.smartRefreshLayout?.let {
            it.J(false)
            it.V(150)
            it.u(0.4f)
            it.Z(1f)
            it.f(true)
            it.A(true)
        }



        mViewBinding.rvQuestion.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        // Both pull-to-refresh and the first load end in requestQuestion, and the result arrives
        // through the observer below.
        mViewBinding.smartRefreshLayout.U {
            viewModel.requestQuestion()
        }
    }

    private fun observeQuestions(){
        // With this activity as owner, updates arrive only while it is started, and the observer
        // is removed on destroy.
        viewModel.questions.observe(this) { questions ->
            mViewBinding.smartRefreshLayout.q()
            // A null list counts as a failed load. A non-empty list shows content, an empty one
            // shows the empty state, and null shows the error state.
            if (!questions.isNullOrEmpty()){
                adapter.setNewData(questions)
                showContent()
            }else if (questions != null && questions.isEmpty()){
                showEmpty()
            }else{
                // A retry shows the loading state first and then repeats the request; the same
                // observer handles the new result.
                showError {
                    showLoading()
                    viewModel.requestQuestion()
                }
            }
        }
    }

    private fun bindItemClick(){
        // This fires for clicks on child views inside an item, not for whole-row clicks, and
        // position indexes the adapter's data list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as QuestionBean
            val params = arrayOf<Pair<String, Any?>>(
                "title" to item.question,
                "answer" to item.answer
            )
            val extras = ArrayList<Pair<String, Any?>>()
            extras.addAll(params)
            val intent = Intent(this, QuestionDetailActivity::class.java)
            // Each value goes to the putExtra overload for its runtime type. String is checked
            // before CharSequence and Parcelable before Serializable, so the narrower overload
            // wins. A null value matches no branch and is skipped, so the detail screen gets no
            // extra under that key.
            for ((name, value) in extras) {
                when (value) {
                    is Int -> intent.putExtra(name, value)
                    is Byte -> intent.putExtra(name, value)
                    is Char -> intent.putExtra(name, value)
                    is Short -> intent.putExtra(name, value)
                    is Boolean -> intent.putExtra(name, value)
                    is Long -> intent.putExtra(name, value)
                    is Float -> intent.putExtra(name, value)
                    is Double -> intent.putExtra(name, value)
                    is String -> intent.putExtra(name, value)
                    is CharSequence -> intent.putExtra(name, value)
                    is Parcelable -> intent.putExtra(name, value)
                    is Array<*> -> intent.putExtra(name, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                    is Serializable -> intent.putExtra(name, value)
                    is BooleanArray -> intent.putExtra(name, value)
                    is ByteArray -> intent.putExtra(name, value)
                    is ShortArray -> intent.putExtra(name, value)
                    is CharArray -> intent.putExtra(name, value)
                    is IntArray -> intent.putExtra(name, value)
                    is LongArray -> intent.putExtra(name, value)
                    is FloatArray -> intent.putExtra(name, value)
                    is DoubleArray -> intent.putExtra(name, value)
                    is Bundle -> intent.putExtra(name, value)
                    is Intent -> intent.putExtra(name, value as Parcelable)
                    else -> Unit
                }
            }
            startActivity(intent)
        }
    }
}
