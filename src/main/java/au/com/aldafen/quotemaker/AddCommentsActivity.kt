/*
 * Edits one CommentDetails in place. start stores it and the completion in the companion and then
 * launches the screen, and onCreate fills the fields from it. Done writes the fields back onto
 * that same object before handing it to the completion; back closes without writing anything.
 */
package au.com.aldafen.quotemaker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import au.com.aldafen.quotemaker.databinding.ActivityAddCommentsBinding
import au.com.aldafen.sharedliberaray.setMaxLength

/**
 * Edits a quote's or invoice's other comments: their title, text and whether they are always
 * shown. Done hands the CommentDetails back; back leaves them as they were.
 */
class AddCommentsActivity : AppCompatActivity() {

    companion object {
        private var completion: ((CommentDetails) -> Unit)? = null
        private var comment = CommentDetails()

        /**
         * Must run before the activity is created, because onCreate reads comment and completion
         * from the companion rather than from the Intent. A second call replaces both.
         */
        fun start(context: Context, initComment: CommentDetails, initCompletion: (CommentDetails) -> Unit) {
            completion = initCompletion
            comment = initComment
            context.startActivity(Intent(context, AddCommentsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAddCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)

        binding.newCommentTitle.setMaxLength(50)
        binding.newCommentTitle.setText(comment.title)
        binding.newCommentDetails.setText(comment.details)
        binding.newCommentSwitch.isChecked = comment.shouldShow
        binding.newCommentBackBtn.setOnClickListener { finish() }
        binding.newCommentDoneBtn.setOnClickListener {
            // These writes go onto the object that start received, so the caller's instance
            // changes as well as being passed to completion.
            comment.title = binding.newCommentTitle.text.toString()
            comment.details = binding.newCommentDetails.text.toString()
            comment.shouldShow = binding.newCommentSwitch.isChecked
            completion?.invoke(comment)
            finish()
        }
    }
}
