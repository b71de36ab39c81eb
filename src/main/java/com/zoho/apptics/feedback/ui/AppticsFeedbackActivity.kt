/*
 * Runs a feedback screen where the user writes a report, attaches up to five images, picks an
 * account and sends everything to AppticsFeedback.feedbackManager. Picked images come back through
 * onActivityResult, are copied into the cache directory by prepareAttachmentFromUri, and are
 * stored in viewModel.attachments. updateAttachmentsView must be called after each change to that
 * list so the count, title and RecyclerView stay in step with it. Both inner adapters read
 * viewModel's lists directly, so the view model is the single store the screen renders from. On
 * send, the text, device readings, optional font and diagnostic text, and attachment URIs are
 * packed into a JSON report and queued before the activity closes.
 */
package com.zoho.apptics.feedback.ui

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import unnamed.ActivityAppticsFeedbackBinding
import unnamed.AppContextWrapper
import unnamed.AppticsFeedbackViewModel
import unnamed.AttachmentClickListener
import androidx.appcompat.app.AppCompatActivity
import unnamed.ClickHandler
import unnamed.FeedbackAttachment
import unnamed.MailSpinnerBinding
import unnamed.AppticsModule as ModuleBase
import unnamed.DiagnosticInfo as PendingLogsUtil
import unnamed.PrepareAccountsCoroutine
import unnamed.SessionInfoBinding
import unnamed.isNetworkConnected

internal class AppticsFeedbackActivity: AppCompatActivity() {

    /**
     * Lazy, so setContentView and layout inflation happen on first access; in onCreate that is
     * after setTheme, which lets the chosen theme apply to the inflated views.
     */
    val binding: ActivityAppticsFeedbackBinding by lazy {
        DataBindingUtil.setContentView(
            this, R.layout.activity_apptics_feedback_activity
        )
    }

    val viewModel: AppticsFeedbackViewModel by lazy {
        ViewModelProvider(this).get(AppticsFeedbackViewModel::class.java)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Every resource and string lookup in this activity goes through the context returned by
        // AppContextWrapper.factory.
        super.attachBaseContext(AppContextWrapper.factory.create(newBase))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A nonzero ModuleBase.sessionState is treated as a theme resource id; zero keeps the
        // manifest theme.
        val theme = ModuleBase.sessionState

        if (theme != 0) {
            setTheme(theme)
        }

        binding.viewModel = viewModel

        // The layout's own toolbar is used only when the theme supplies no action bar, so the
        // screen never shows two bars.
        if (supportActionBar == null) {
            binding.toolbar.visibility = View.VISIBLE
            setSupportActionBar(binding.toolbar)
        } else {
            binding.toolbar.visibility = View.GONE
        }

        supportActionBar!!.title = getString(R.string.apptics_feedback_navbar_title_feedback)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        lifecycleScope.launch {
            PrepareAccountsCoroutine(this@AppticsFeedbackActivity).prepare()
        }

        updateAttachmentsView()

        // An intent that started this activity with attachmentPosition -1 carries a new attachment
        // to add. The default of -2 means the extra is absent. The extra is removed afterwards so
        // a recreated activity, which receives the same intent, does not add the attachment a
        // second time.
        if (intent.getIntExtra("attachmentPosition", -2) == -1) {
            handleAttachmentResult(intent)
            intent.removeExtra("attachmentPosition")
        }

        // The font button is shown when there are pending paths or a font cache directory. The
        // same condition gates includeFonts when sending, so hidden data is never attached.
        binding.addAccountButton.visibility =
            if (PendingLogsUtil.pendingPaths.isEmpty() && PendingLogsUtil.fontCacheDir == null) View.GONE else View.VISIBLE
        binding.viewLogsButton.visibility =
            if (PendingLogsUtil.diagnosticInfoMap.isEmpty()) View.GONE else View.VISIBLE

        binding.addAccountButton.setOnClickListener { showRows(PendingLogsUtil.printFontFiles()) }
        binding.viewLogsButton.setOnClickListener { showRows(PendingLogsUtil.getDiagnosticInfo()) }
    }

    /**
     * Adds or refreshes an attachment from a returned intent. The attachmentPosition extra decides
     * which: -1 adds a new entry built from the fileName and fileSize extras, and any other value
     * updates the thumbnail and size of the entry at that index. A URI whose thumbnail cannot be
     * decoded is dropped silently.
     */
    private fun handleAttachmentResult(data: Intent) {

        if (data.data == null) return

        val attachmentUri: Uri = data.data!!
        val thumbnail = decodeThumbnail(attachmentUri) ?: return


        val position = data.getIntExtra("attachmentPosition", -1)

        if (position == -1) {
            // Not a re-entry. New attachment added

            val attachment = FeedbackAttachment(
                data.data!!,
                data.getStringExtra("fileName")!!,
                formatFileSize(data.getLongExtra("fileSize", -1).toString()),
                thumbnail,
                data.data!!
            )
            viewModel.attachments.add(attachment)
            updateAttachmentsView()
        } else {

            val attachment = viewModel.attachments[position]
            attachment.thumbnail = thumbnail
            // A missing fileSize extra gives -1, which formatFileSize renders as "-1 B".
            attachment.size = formatFileSize(data.getLongExtra("fileSize", -1).toString())
            updateAttachmentsView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                // Result of the image chooser. Several picks arrive in clipData and a single pick
                // in data. The limit of five is checked for the whole batch before anything is
                // added: with 3 attached and 3 picked, 3 + 3 = 6 > 5, so nothing is added.
                500 -> {

                    if (data != null) {

                        if (viewModel.attachments.size >= 5) {
                            showSnackbar(getString(R.string.apptics_attachment_limit_exceeded))
                            return
                        }

                        if (data.clipData != null) {
                            if (viewModel.attachments.size + data.clipData!!.itemCount > 5) {
                                showSnackbar(getString(R.string.apptics_attachment_limit_exceeded))
                                return
                            }

                            for (i in 0 until data.clipData!!.itemCount) {
                                val attachmentUri = data.clipData!!.getItemAt(i).uri
                                attachmentUri?.let {
                                    // Items that fail to load show a snackbar inside addAttachment
                                    // and are skipped, so fewer items than picked may be added.
                                    addAttachment(it)
                                }
                            }
                            updateAttachmentsView()

                        } else {
                            if (viewModel.attachments.size + 1 > 5) {
                                showSnackbar(getString(R.string.apptics_attachment_limit_exceeded))
                                return
                            }

                            data.data?.let {
                                addAttachment(it)
                            }
                            updateAttachmentsView()
                        }
                    }
                }

                501 -> {

                    if (data != null) {
                        handleAttachmentResult(data)
                    }
                }

                // Result of the account picker. An account already in the list is selected by
                // index. A new one is inserted just ahead of the final entry and remembered in
                // addedAccounts.
                502 -> {
                    val account = data!!.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)

                    if (account == null) {
                        // With no account returned, the picker off and at most one list entry,
                        // there is nothing usable to send under, so the screen closes.
                        if (!AppticsFeedback.isAccountPickerEnabled && viewModel.accountsList.size <= 1) {
                            finish()
                        }
                        return
                    }

                    val index = viewModel.accountsList.lastIndexOf(account)
                    if (index != -1) {
                        viewModel.selectedAccountPosition = index
                        binding.accountSpinner.setSelection(viewModel.selectedAccountPosition)
                    } else {
                        // Inserting at size - 1 keeps the last entry last. For [A, B, X], a new N
                        // goes to index 2, giving [A, B, N, X]; the posted setSelection(size - 2)
                        // then picks index 2, the new account.
                        viewModel.accountsList.add(viewModel.accountsList.size - 1, account)

                        if (binding.accountSpinner.adapter is AccountsAdapter) {
                            (binding.accountSpinner.adapter as AccountsAdapter).notifyDataSetChanged()
                            // Posted so the selection is applied after the spinner has processed
                            // the data change.
                            binding.accountSpinner.post {
                                binding.accountSpinner.setSelection(viewModel.accountsList.size - 2)
                            }
                        }

                        viewModel.addedAccounts.add(account)
                    }
                }
            }
        } else {
            if (requestCode == 502) {

                if (!AppticsFeedback.isAccountPickerEnabled && viewModel.accountsList.size <= 1) {
                    finish()
                }
                // A cancelled pick restores the previous choice, so the spinner does not stay on
                // the entry that opened the picker.
                binding.accountSpinner.setSelection(viewModel.selectedAccountPosition)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.apptics_feedback_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {

            android.R.id.home -> onBackPressed()

            R.id.attachmentItem -> {
                val getIntent = Intent(Intent.ACTION_GET_CONTENT)
                getIntent.setDataAndType(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    "image/*"
                ) // to choose from only images

                // Multiple selection is allowed, which is why the 500 result is read from both
                // clipData and data.
                getIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

                startActivityForResult(Intent.createChooser(getIntent, "Select Picture"), 500)
            }

            R.id.sendItem -> {

                if (!applicationContext.isNetworkConnected()) {
                    showSnackbar(getString(R.string.apptics_network_error))
                    return true
                }

                val feedback = binding.feedbackText.text.toString()

                if (feedback.isBlank()) {
                    AlertDialog.Builder(this).apply {
                        setMessage(getString(R.string.apptics_no_txt_warning))
                        setPositiveButton(getString(R.string.apptics_no_txt_warning_action)) { _, _ -> }
                    }.create().show()
                    return true
                }

                val accountPosition = binding.accountSpinner.selectedItemPosition

                // The spinner position indexes accountsList directly, because AccountsAdapter
                // serves items from that same list.
                val account: String = viewModel.accountsList[accountPosition]
                val files = ArrayList<String>()
                viewModel.attachments.forEach {
                    files.add(it.uri.toString())
                }

                // Position 0 counts as a new account only while the picker is enabled. An account
                // added through the picker also counts, so it is sent as addedAccount with
                // userAccount null; any other account is sent as userAccount.
                val addNewAccount = AppticsFeedback.isAccountPickerEnabled && accountPosition == 0 ||
                        viewModel.addedAccounts.contains(account)

                val userAccount = if (addNewAccount) null else account
                val addedAccount = if (viewModel.addedAccounts.contains(account)) account else null

                val orientation = intent.getStringExtra("orientation") ?: "0"
                val screenName = intent.getStringExtra("previousScreenName") ?: ""
                val type = intent.getStringExtra("type") ?: "0"
                val source = intent.getStringExtra("source") ?: "1"

                val includeFonts = binding.includeFontsCheckBox.isChecked && (
                        !PendingLogsUtil.pendingPaths.isEmpty() || PendingLogsUtil.fontCacheDir != null)
                val includeLogs = binding.includeLogsCheckBox.isChecked && PendingLogsUtil.diagnosticInfoMap.isNotEmpty()

                // Each diagnostic row becomes one line, and rows flagged hasDivider get "------"
                // appended before the newline.
                val diagnosticSet = if (includeLogs) StringBuilder().apply {
                    PendingLogsUtil.getDiagnosticInfo().forEach {
                        append(it.text)
                        if (it.hasDivider) append("------")
                        append("\n")
                    }
                } else null

                val fontFileSet = if (includeFonts) StringBuilder().apply {
                    PendingLogsUtil.printFontFiles().forEach {
                        append(it.text)
                        append("\n")
                    }
                } else null

                // number of log sets sent along with the feedback
                var logFileCount = if (fontFileSet == null) 0 else 1
                if (diagnosticSet != null) logFileCount++

                val feedInfo = JSONObject()
                feedInfo.put("report", feedback)
                feedInfo.put("networkstatus", ModuleBase.getNetworkStatus())
                // The bandwidth value is always sent as 0.
                feedInfo.put("networkbandwidth", 0)
                feedInfo.put("orientation", orientation)
                feedInfo.put("battery", ModuleBase.getBatteryStatus())
                feedInfo.put("edge", ModuleBase.getEdgeStatus())
                feedInfo.put("ram", ModuleBase.getRamUsage())
                feedInfo.put("screenname", screenName)
                feedInfo.put("sessionstarttime", ModuleBase.launchTime)
                feedInfo.put("attachmentcount", files.size)
                feedInfo.put("logfilecount", logFileCount)
                feedInfo.put("tag", "")
                feedInfo.put("type", type)
                feedInfo.put("source", source)
                // happendat is the send time in epoch milliseconds, taken when the user taps send.
                feedInfo.put("happendat", System.currentTimeMillis())

                AppticsFeedback.feedbackManager.addFeedback(
                    feedInfo.toString(),
                    userAccount,
                    addedAccount,
                    fontFileSet,
                    diagnosticSet,
                    files
                )

                Toast.makeText(this, R.string.apptics_thank_you, Toast.LENGTH_SHORT).show()

                // The report is only queued with feedbackManager before finishing; nothing here
                // waits for delivery.
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Publishes the attachment count and shows or hides the list. The adapter is created once, on
     * the first non-empty update, and later calls only refresh it. A full refresh is used because
     * entries may be added, batch-added or changed in place.
     */
    fun updateAttachmentsView() {
        viewModel.attachmentCount.value = viewModel.attachments.size
        if (viewModel.attachments.size > 0) {
            binding.attachmentsContainer.visibility = View.VISIBLE
            binding.attachmentsTitle.text =
                String.format(getString(R.string.apptics_attachments), viewModel.attachments.size)
            // attachmentsList is accessed as nullable, so layouts without the list still show the
            // container and title.
            if (binding.attachmentsList?.adapter == null) {
                binding.attachmentsList?.let {
                    it.layoutManager = LinearLayoutManager(this)
                    it.adapter =
                        AttachmentAdapter()
                }
            } else {
                (binding.attachmentsList?.adapter as AttachmentAdapter).notifyDataSetChanged()
            }
        } else {
            binding.attachmentsContainer.visibility = View.GONE
        }
    }

    /** Shows the logs or diagnostics that a report would carry, one row a line. */
    private fun showRows(rows: List<unnamed.InfoRow>) {
        AlertDialog.Builder(this).setMessage(rows.joinToString("\n") { it.text })
            .setPositiveButton(android.R.string.ok, null).show()
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Renders viewModel.attachments. Each row gets a click listener carrying its attachment and
     * position, which is the value that later returns as attachmentPosition.
     */
    private inner class AttachmentAdapter : RecyclerView.Adapter<AttachmentViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
            val itemBinding: SessionInfoBinding = SessionInfoBinding.inflate(
                LayoutInflater.from(this@AppticsFeedbackActivity),
                parent,
                false
            )
            return AttachmentViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
            val attachment = viewModel.attachments[position]

            val container = holder.binding.container
            // Only a GradientDrawable background is recoloured. The solid and stroke colours come
            // from theme attributes, and the stroke width is 1dp converted to pixels.
            val background = container?.background as? GradientDrawable
            if (background != null) {
                val colorSolid = TypedValue()
                theme.resolveAttribute(R.attr.attachmentBorderSolid, colorSolid, true)
                val colorStroke = TypedValue()
                theme.resolveAttribute(R.attr.attachmentBorderStroke, colorStroke, true)

                background.setStroke(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 1f,
                        resources.displayMetrics
                    ).toInt(),
                    colorStroke.data
                )
                background.setColor(colorSolid.data)
            }

            holder.binding.setViewModel(attachment)

            holder.binding.root.setOnClickListener(
                AttachmentClickListener(
                    this@AppticsFeedbackActivity,
                    attachment,
                    position
                )
            )

            // The avatar image gets a separate ClickHandler with the constant 1, distinct from the
            // row's AttachmentClickListener.
            holder.binding.avatarImage.setOnClickListener(ClickHandler(this@AppticsFeedbackActivity, attachment, 1))
        }

        override fun getItemCount(): Int {
            return viewModel.attachments.size
        }
    }

    private inner class AttachmentViewHolder(val binding: SessionInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Adds one attachment or reports why it could not. Each failure maps to its own snackbar
     * message. Anything not matched earlier, such as the IllegalStateException for a missing size,
     * ends in the generic "something went wrong" message.
     */
    private fun addAttachment(uri: Uri) {
        try {
            val attachment = prepareAttachmentFromUri(uri)
            this.viewModel.attachments.add(attachment)
        } catch (e: InvalidFormatException) {
            e.printStackTrace()
            showSnackbar(getString(R.string.apptics_invalid_file_format))
        } catch (e: FileSizeException) {
            e.printStackTrace()
            showSnackbar(getString(R.string.apptics_max_file_size))
        } catch (e: IOException) {
            e.printStackTrace()
            showSnackbar(getString(R.string.apptics_invalid_file))
        } catch (e: Exception) {
            e.printStackTrace()
            showSnackbar(getString(R.string.apptics_something_went_wrong))
        }
    }

    @Throws(
        InvalidFormatException::class,
        FileNotFoundException::class
    )
    /**
     * Validates a picked URI and copies its content into cacheDir. A thumbnail that cannot be
     * decoded means the content is not an image, so InvalidFormatException is thrown. The
     * FeedbackAttachment keeps both the cached file's URI and the original URI.
     */
    private fun prepareAttachmentFromUri(uri: Uri): FeedbackAttachment {

        val thumbnailImage =
            decodeThumbnail(uri) ?: throw InvalidFormatException()

        var name: String
        var size: String

        val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val cursor = contentResolver.query(uri, projection, null, null, null, null)
        cursor!!.use {
            // Only the first row of the provider's result is read.
            it.moveToNext()
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // The millisecond prefix gives each copy its own file name in cacheDir; File(...).name
            // keeps only the last path segment. A null name falls back to "Attachment.png".
            name = "${System.currentTimeMillis()}-" + (if (it.isNull(nameIndex))
                "Attachment.png" else File(it.getString(nameIndex)).name)
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            size = if (it.isNull(sizeIndex)) "" else {
                it.getString(sizeIndex)
            }
            it.close()
        }

        // A provider that reports no size cannot be checked against the size limit, so the
        // attachment is rejected.
        if (size.isBlank()) {
            throw IllegalStateException()
        }

        val path: File = cacheDir
        val copyFile = File(path, name)

        val inputStream = contentResolver.openInputStream(uri)!!

        val buf = ByteArray(1024)
        var len: Int

        // copy the picked content into the cache directory before the attachment is listed
        inputStream.use { input ->
            FileOutputStream(copyFile).use { out ->
                while (input.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            }
        }

        val fileUri = Uri.fromFile(copyFile)
        // Formatting here also enforces the size limit by throwing FileSizeException.
        size = formatFileSize(size)

        return FeedbackAttachment(
            fileUri,
            name,
            size,
            thumbnailImage,
            uri
        )
    }

    /**
     * Formats a decimal byte count by its digit count, truncating rather than rounding. "512"
     * gives "512 B", "1999" gives "1 KB" and "1536000" gives "1 MB". Exactly "10000000" gives "10
     * MB". Any other count of eight or more digits, such as "10000001", throws FileSizeException,
     * so the largest size accepted is 10,000,000 bytes.
     */
    private fun formatFileSize(size: String): String {

        if (size.length <= 3) {
            return "$size B"
        }
        if (size.length <= 6) {
            return "${size.substring(0, size.length - 3)} KB"
        }
        if (size.length == 7) {
            return "${size.substring(0, size.length - 6)} MB"
        }
        if (size.length != 8 || size != "10000000") {
            throw FileSizeException()
        }
        return "10 MB"
    }

    /**
     * Decodes a downscaled bitmap and returns null when decoding throws. BitmapFactory returns
     * null for content it cannot read, which prepareAttachmentFromUri treats as an invalid format.
     */
    private fun decodeThumbnail(uri: Uri): Bitmap? {
        val fileDescriptor: ParcelFileDescriptor? =
            contentResolver.openFileDescriptor(
                uri, "r"
            )
        val fileDescriptorStr = fileDescriptor!!.fileDescriptor

        val targetWidth =
            resources.getDimensionPixelSize(R.dimen.apptics_attachment_thumb_size)
        val targetHeight = targetWidth

        var thumbnail: Bitmap?
        try {
            val rect = Rect(-1, -1, -1, -1)
            val options = BitmapFactory.Options()
            // This first pass reads only the image dimensions into options, without allocating
            // pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(fileDescriptorStr, rect, options)

            val srcHeight = options.outHeight
            val srcWidth = options.outWidth
            var inSampleSize = 1
            // The sample size doubles while both halved dimensions stay at or above the target.
            // For a 1000x800 source and a 100px target, the halves are 500x400. 500 and 400 are at
            // least 100, so the size becomes 2. 250 and 200 are at least 100, so it becomes 4. 125
            // and 100 are at least 100, so it becomes 8. At 8, 62 falls below 100 and the loop
            // stops. The result, 125x100, is no smaller than the target.
            if (srcHeight > targetHeight || srcWidth > targetWidth) {
                val halfHeight = srcHeight / 2
                val halfWidth = srcWidth / 2

                while (halfHeight / inSampleSize >= targetWidth && halfWidth / inSampleSize >= targetWidth) {
                    inSampleSize *= 2
                }
            }

            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            thumbnail = BitmapFactory.decodeFileDescriptor(fileDescriptorStr, rect, options)
            fileDescriptor.close()

        } catch (e: Exception) {
            fileDescriptor.close()
            thumbnail = null
        }
        return thumbnail
    }

    private inner class InvalidFormatException : Exception()

    private inner class FileSizeException : Exception()

    /**
     * Spinner adapter over viewModel.accountsList. It ignores ArrayAdapter's own storage, so
     * callers must call notifyDataSetChanged after changing that list. Item ids are positions,
     * declared stable.
     */
    inner class AccountsAdapter : ArrayAdapter<String>(
        this, R.layout.za_mail_spinner_layout
    ) {

        private val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f,
            resources.displayMetrics
        ).toInt()

        override fun getCount(): Int {
            return viewModel.accountsList.size
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            return bindView(position, convertView, parent)
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            return bindView(position, convertView, parent).apply {
                // Only drop-down rows get 16dp horizontal padding; the collapsed spinner view
                // keeps the layout's padding.
                setPadding(paddingPx, paddingTop, paddingPx, paddingBottom)
            }
        }

        private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled convertView is reused as is, and the inflated root is assumed to be a
            // TextView.
            val view = convertView ?: MailSpinnerBinding.inflate(
                LayoutInflater.from(this@AppticsFeedbackActivity),
                parent,
                false
            ).root
            (view as TextView).text = viewModel.accountsList[position]
            return view
        }

        override fun getItem(position: Int): String {
            return viewModel.accountsList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }
}
