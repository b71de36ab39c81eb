/*
 * Lets the user annotate an image whose Uri arrives as the launching intent's data, then saves the
 * result as a PNG in the cache directory and passes it on. onCreate applies the session theme,
 * sets up the action bar and registers an AnnotationLayoutListener on the annotation view, or
 * finishes at once when the intent has no data. The tool handlers only change the view model's
 * draw style. onSmartMaskClicked switches smart masking on or off. The OK menu item renders the
 * view's bitmap on the IO dispatcher, then returns to the main thread to start or answer the
 * feedback screen.
 */
package com.zoho.apptics.feedback.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityAppticsImageAnnotationBinding
import unnamed.AnnotationLayoutListener
import unnamed.AppContextWrapper
import unnamed.AppticsModule
import androidx.appcompat.app.AppCompatActivity
import unnamed.FaceBoundsDetector
import unnamed.TextBoundsDetector
import java.io.File
import java.io.FileOutputStream

class AppticsImageAnnotationActivity : AppCompatActivity() {

    /**
     * The first read of binding calls setContentView, so the layout is inflated at that moment;
     * onCreate first reads it after setTheme, so views are inflated with the chosen theme.
     */
    val binding: ActivityAppticsImageAnnotationBinding by lazy {
        DataBindingUtil.setContentView(this,
            R.layout.activity_apptics_image_annotation)

    }
    /**
     * Emptied at the start of each smart mask run; whatever they hold after the detectors are
     * constructed is copied into the view model.
     */
    val scribblePaths=ArrayList<Path>()
    val maskPaths=ArrayList<Path>()
    /**
     * Resolves the selected or unselected icon colour from the current theme; with resolveRefs
     * true, attribute references are followed, and typedValue.data carries the final colour int.
     */
    fun resolveIconColor(isSelected: Boolean): Int {

        val typedValue= TypedValue()
        if (isSelected)
        {
            this.theme.resolveAttribute(R.attr.iconFillColorSelected, typedValue, true)
        }
        else{
            this.theme.resolveAttribute(R.attr.iconFillColor, typedValue, true)
        }
        return typedValue.data
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * RESULT_OK is always set here, so the caller sees OK even when the user leaves without
     * saving; no result data is attached on this path.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Resets the annotation by emptying the view model's path, contour, bitmap and point-index
     * collections in both portrait and landscape.
     */
    fun onClearClicked(view: View) {
        binding.annotation.apply {
            with(binding.annotation.viewModel)
            {
                pathListForMaskPortrait.clear()
                pathListForBlurForPortrait.clear()
                portraitContours.clear()
                pathListForMaskLandscape.clear()
                portraitBitmaps.clear()
                landscapeContours.clear()
                smartMaskPathsPortrait.clear()
                smartMaskPathsLandscape.clear()
                blurPathsLandscape.clear()
                blurPathsPortrait.clear()
                portraitBitmapsUsed.clear()
                pathListForOutlinePortrait.clear()
                pathListForBlurForLandscape.clear()
                pathListForEdgeBlur.clear()
                contoursForEdgePortrait.clear()
                landscapeBitmaps.clear()
                contoursForEdgeLandscape.clear()
                outlinePathsPortrait.clear()
                outlinePathsLandscape.clear()
                fillPathsLandscape.clear()

                fillPathsPortrait.clear()
                landscapeBitmapsUsed.clear()
                pointIndexMap.clear()
                isSmartMaskEnabled=true
            }
            // Redraws the view so the emptied collections take effect on screen.
            invalidate()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-zero sessionState is used as a theme resource id; 0 keeps the manifest theme. This
        // must run before binding is first touched.
        val selectedTheme = AppticsModule.sessionState
        if (selectedTheme != 0)
            setTheme(selectedTheme)

        // When the theme already supplies an action bar, the layout's toolbar is hidden; otherwise
        // it becomes the support action bar. Either way supportActionBar is non-null afterwards,
        // which the !! calls below depend on.
        if (supportActionBar == null) {
            binding.toolbar.visibility = View.VISIBLE
            setSupportActionBar(binding.toolbar)
        } else {
            binding.toolbar.visibility = View.GONE
        }
        supportActionBar!!.title =
            getString(R.string.apptics_feedback_navbar_title_reportbug)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.apptics_ic_back_nav)
        // A missing Uri ends the screen, since there is nothing to annotate.
        intent?.data.let {
            if (it != null) {
                binding.bindViewModel(binding.annotation.viewModel.drawStyleState)
                binding.annotation.apply {
                    // The listener can only be added while the observer is alive; it receives the
                    // annotation view and the image Uri.
                    if (viewTreeObserver.isAlive)
                        viewTreeObserver.addOnGlobalLayoutListener(
                            AnnotationLayoutListener(
                                this,
                                it
                            )
                        )
                }

            } else finish()
        }
        // Smart mask is offered only when ML Kit text recognition or face detection is on the classpath
        val hasMLKitTextRecognition = try {
            Class.forName("com.google.mlkit.vision.text.TextRecognition")
            Class.forName("com.google.mlkit.vision.text.TextRecognizer")
            true
        } catch (e: Exception) {
            false
        }

        // Lazy, so these class lookups happen only when text recognition is missing: the || below
        // short-circuits when hasMLKitTextRecognition is true.
        val hasMLKitFaceDetection by lazy {
            try {
                Class.forName("com.google.mlkit.vision.face.FaceDetection")
                Class.forName("com.google.mlkit.vision.face.FaceDetector")
                true
            } catch (e: Exception) {
                false
            }
        }

        if (hasMLKitTextRecognition || hasMLKitFaceDetection) {

            binding.smartMaskIcon.visibility= View.VISIBLE
            // Smart mask starts off; the icon tint then follows portraitModeState, giving the
            // selected colour only when that flag is true.
            binding.annotation.setSmartMaskEnabled(false)
            binding.smartMaskIcon.setColorFilter(
                if (binding.annotation.viewModel.portraitModeState) resolveIconColor(isSelected = true)
                else resolveIconColor(isSelected = false),
                PorterDuff.Mode.SRC_ATOP
            )

        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.apptics_image_annotation_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ok -> {
                // Shown on the main thread before the work moves to the IO dispatcher.
                val progressDialog=ProgressDialog(this)
                progressDialog.setMessage(getString(R.string.apptics_image_processing_progress))
                progressDialog.show()
                lifecycleScope.launch(Dispatchers.IO) {

                    // The fileName extra is required; if it is absent, the !! throws inside the IO
                    // coroutine.
                    val fileName = intent.getStringExtra("fileName")!!
                    val imageFile = File(
                        cacheDir,
                        fileName
                    )
                    val fos = FileOutputStream(imageFile)
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    binding.annotation.getBitmapOfZAImageAnnotation()
                        .compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                    // Starting an activity, setting the result and dismissing the dialog all
                    // happen back on the main thread.
                    withContext(Dispatchers.Main) {

                        val intent = Intent(
                            this@AppticsImageAnnotationActivity,
                            AppticsFeedbackActivity::class.java
                        ).apply {
                            data = Uri.fromFile(imageFile)
                            putExtra(
                                "attachmentPosition",
                                this@AppticsImageAnnotationActivity.intent.getIntExtra(
                                    "attachmentPosition",
                                    -1
                                )
                            )
                            putExtra("fileSize", imageFile.length())
                            // An attachmentPosition of -1 (the default when the extra is missing)
                            // marks a new attachment, so the feedback screen is started with the
                            // forwarded metadata. Any other position instead returns this intent
                            // as the result, letting the caller update that attachment.
                            if (this@AppticsImageAnnotationActivity.intent.getIntExtra(
                                    "attachmentPosition",
                                    -1
                                ) == -1
                            ) {
                                putExtra(
                                    "orientation",
                                    this@AppticsImageAnnotationActivity.intent.getStringExtra("orientation"))
                                putExtra(
                                    "type",
                                    this@AppticsImageAnnotationActivity.intent.getStringExtra("type"))
                                putExtra(
                                    "source",
                                    this@AppticsImageAnnotationActivity.intent.getStringExtra("source"))
                                putExtra(
                                    "previousScreenName",
                                    this@AppticsImageAnnotationActivity.intent.getStringExtra("previousScreenName"))
                                putExtra("fileName", fileName)
                                startActivity(this)
                            }
                            else setResult(Activity.RESULT_OK,this)
                            if(progressDialog.isShowing)progressDialog.dismiss()
                            // On the -1 path onBackPressed sets RESULT_OK without data. On the
                            // other path finish keeps the result intent set just above.
                            if (this@AppticsImageAnnotationActivity.intent.getIntExtra("attachmentPosition", -1) == -1) onBackPressed() else finish()
                        }
                    }
                }
                // Consumes the menu event at once; saving goes on in the coroutine.
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else ->return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Draw style codes by handler: arrow 0, blur 1, scribble 2, rectangle 3.
     */
    fun onArrowClicked(view: View) {
        binding.annotation.viewModel.setDrawStyle(0)
    }

    fun onBlurClicked(view: View) {
        binding.annotation.viewModel.setDrawStyle(1)
    }

    fun onRectangleClicked(view: View) {
        binding.annotation.viewModel.setDrawStyle(3)
    }

    fun onScribbleClicked(view: View) {
        binding.annotation.viewModel.setDrawStyle(2)
    }

    fun onSmartMaskClicked(view: View)
    {
        // portraitModeState decides the toggle: true switches smart mask off, false runs detection
        // and switches it on.
        lifecycleScope.launch(Dispatchers.Main){
            if (binding.annotation.viewModel.portraitModeState)
              binding.annotation.setSmartMaskEnabled(false)
            else {
                val progressDialog= ProgressDialog(this@AppticsImageAnnotationActivity)
                progressDialog.setMessage(getString(R.string.apptics_image_processing_progress))
                // Not cancelable, so the dialog stays until detection and copying finish.
                progressDialog.setCancelable(false)
                progressDialog.show()
                // Cleared first so paths from an earlier run are not carried into this one.
                scribblePaths.clear()
                maskPaths.clear()
                val textRecognitionKitAvailable = try {
                    Class.forName("com.google.mlkit.vision.text.TextRecognition")
                    Class.forName("com.google.mlkit.vision.text.TextRecognizer")
                    true
                } catch (e: Exception) {
                    false
                }

                if (textRecognitionKitAvailable) {
                    withContext(Dispatchers.Main)
                    {
                        // Constructed with this activity; the instance is not kept here.
                        TextBoundsDetector(this@AppticsImageAnnotationActivity)
                    }
                }
                val hasMLKitFaceDetection = try {
                    Class.forName("com.google.mlkit.vision.face.FaceDetection")
                    Class.forName("com.google.mlkit.vision.face.FaceDetector")
                    true
                } catch (e: Exception) {
                    false
                }

                if (hasMLKitFaceDetection) {
                    withContext(Dispatchers.Main)
                    {
                        FaceBoundsDetector(this@AppticsImageAnnotationActivity)
                    }

                }
                // Each detected list and its Copy list receive the same Path objects; addAll
                // copies references, not the paths.
                val viewModel = binding.annotation.viewModel
                viewModel.detectedScribblePaths.clear()
                viewModel.detectedMaskPaths.clear()
                viewModel.detectedMaskPaths.addAll(maskPaths)
                viewModel.detectedScribblePaths.addAll(scribblePaths)
                viewModel.detectedMaskPathsCopy.clear()
                viewModel.detectedScribblePathsCopy.clear()
                viewModel.detectedMaskPathsCopy.addAll(maskPaths)
                viewModel.detectedScribblePathsCopy.addAll(scribblePaths)
                // Enabled only after the detected lists are filled.
                binding.annotation.setSmartMaskEnabled(true)
                if(progressDialog.isShowing) progressDialog.dismiss()

            }
            // Runs after either branch, so the icon tint always reflects the new
            // portraitModeState.
            binding.smartMaskIcon.setColorFilter(
                if (binding.annotation.viewModel.portraitModeState) resolveIconColor(isSelected = true)
                else resolveIconColor(isSelected = false),
                PorterDuff.Mode.SRC_ATOP
            )
            // Redraws so the enabled or disabled mask shows at once.
            binding.annotation.invalidate()

        }
    }


    /**
     * The wrapped context is attached before onCreate, so the factory's wrapper applies to every
     * resource looked up by this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppContextWrapper.factory.create(newBase))
    }
}
