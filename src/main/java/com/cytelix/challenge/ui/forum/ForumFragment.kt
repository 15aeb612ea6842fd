package com.cytelix.challenge.ui.forum

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cytelix.challenge.R
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.dialog.DialogFactory
import org.koin.android.ext.android.inject
import java.io.File
import java.io.IOException

class ForumFragment : Fragment() {

    private val TAG = ForumFragment::class.java.canonicalName
    private val resourceProvider: ResourceProvider by inject()

    private val FORUM_URL: String = "https://community.example"
    private var REQUEST_CHOOSE_PHOTO_FROM_GALLERY: Int = 0
    private val REQUEST_TAKE_PHOTO_WITH_CAMERA: Int = 2
    private val REQUEST_CODE_CAMERA_PERMISSION: Int = 3
    private  var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private var mCurrentPhotoPath: String? = null
    private var alertDialog: AlertDialog? = null
    private var isShowingAlertDialog: Boolean = false//for preventing the show of many dialog on rapid clicks.


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         // Passing this ties the callback to the fragment lifecycle. System back then navigates up
         // instead of going back through WebView history.
         activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true){
             override fun handleOnBackPressed() {
                 findNavController().navigateUp()
             }

         })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forum, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG,"Forum started")
        requireView().findViewById<WebView>(R.id.forumWebView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
        }
        // A plain WebViewClient keeps pages the forum links to loading inside this WebView.
        requireView().findViewById<WebView>(R.id.forumWebView).webViewClient = WebViewClient()
        requireView().findViewById<WebView>(R.id.forumWebView).webChromeClient = object : WebChromeClient() {

            // Returning true tells the WebView this fragment owns the callback. It is kept in
            // mFilePathCallback and answered later from onActivityResult.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                mFilePathCallback = filePathCallback
                openFileChooser()
                return true
            }
        }
        // Load the Forum
        requireView().findViewById<WebView>(R.id.forumWebView).loadUrl(FORUM_URL)

        // Configure navigation buttons within the Forum
        initializeNavigationButtons()
    }

    // Initializes buttons for navigating within the Forum
    private fun initializeNavigationButtons() {
        // Home Button
        requireView().findViewById<ImageView>(R.id.homeImageView).setOnClickListener {
            requireView().findViewById<WebView>(R.id.forumWebView).loadUrl(FORUM_URL)
        }
        // Back Button
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            if (requireView().findViewById<WebView>(R.id.forumWebView).canGoBack()) {
                requireView().findViewById<WebView>(R.id.forumWebView).goBack()
            }
        }
        // Forward Button
        requireView().findViewById<ImageView>(R.id.forwardImageView).setOnClickListener {
            if (requireView().findViewById<WebView>(R.id.forumWebView).canGoForward()) { requireView().findViewById<WebView>(R.id.forumWebView).goForward() }
        }
        // Reload Button
        requireView().findViewById<ImageView>(R.id.refreshImageView).setOnClickListener {
            requireView().findViewById<WebView>(R.id.forumWebView).reload()
        }
    }

    // Provide a method for the user to choose from the device's photo gallery
    // Provide a method for the user to take a photo with the device's camera
    private fun openFileChooser(){
        val options = arrayOf(resourceProvider.getString(R.string.camera), resourceProvider.getString(R.string.gallery))
        if (!isShowingAlertDialog) {
            alertDialog = context?.let { ctx ->
                DialogFactory.createAlertDialogWithOptions(
                    ctx,
                    resourceProvider.getString(R.string.choose_image),
                    options
                ) { optionSelected ->
                    isShowingAlertDialog = false
                    // The camera option needs the camera permission first
                    if (optionSelected ==  0) {
                        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            openCameraIntent()
                        } else {
                            // This is the fragment's requestPermissions, so the answer comes to
                            // this fragment's onRequestPermissionsResult, which opens the camera
                            // once permission is granted.
                            requestPermissions(arrayOf(Manifest.permission.CAMERA),
                                REQUEST_CODE_CAMERA_PERMISSION)
                        }
                    }else{
                        openGalleryIntent()
                    }
                }
            }
            // alertDialog is null when the fragment has no context. In that case nothing is shown
            // and the flag stays false.
            if (alertDialog!= null){
                // The flag is set before show and cleared when an option is picked or the dialog is
                // cancelled. While it is set, further file chooser requests open no dialog.
                isShowingAlertDialog = true
                alertDialog!!.setOnCancelListener {
                    isShowingAlertDialog = false
                    answerFileChooser(null)
                }
                alertDialog!!.show()
            }
        }
    }

    private fun openCameraIntent(){
        Log.i(TAG,"Take photo with the camera")
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            activity?.packageManager?.let { takePictureIntent.resolveActivity(it) }?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    context?.let { ctx ->
                        val photoURI: Uri = FileProvider.getUriForFile(
                            ctx,
                            ctx.packageName + ".provider",
                            it
                        )
                        // With EXTRA_OUTPUT the camera app writes the image to this Uri and
                        // returns no image data, so onActivityResult locates the photo through
                        // mCurrentPhotoPath.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO_WITH_CAMERA)
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile puts generated characters between prefix and suffix, such as
        // photo123456.jpg. If storageDir is null, the JVM default temp directory is used. The
        // absolute path is stored for onActivityResult.
        return File.createTempFile("photo",".jpg",storageDir).apply { mCurrentPhotoPath = absolutePath }
    }

    private fun openGalleryIntent(){
        Log.i(TAG,"Choose photo from gallery")
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        startActivityForResult(intent, REQUEST_CHOOSE_PHOTO_FROM_GALLERY)
    }

    // Opens the camera once the camera permission has been granted
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // grantResults can be empty when the request is interrupted, so it is checked before
            // reading index 0.
            if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openCameraIntent()
            } else {
                answerFileChooser(null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var result: Uri? = null
        if (requestCode == REQUEST_TAKE_PHOTO_WITH_CAMERA) {
            // After user created a photo with the camera ready the picture
            if (resultCode == Activity.RESULT_OK) {
                mCurrentPhotoPath?.let { imagePath ->
                    val imageFile = File(imagePath)
                    // The photo is delivered only when the file still exists at the stored path.
                    if (imageFile.exists()) {
                        result = Uri.fromFile(imageFile)
                    }
                }
            }
        } else if (requestCode == REQUEST_CHOOSE_PHOTO_FROM_GALLERY) {
            // After user choosed a photo from gallery send it to the web view
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
        }
        answerFileChooser(result)
    }

    /**
     * Answers the page's file input once: an array holding the Uri, or null when nothing was
     * chosen, so the input opens the chooser again next time.
     */
    private fun answerFileChooser(result: Uri?) {
        mFilePathCallback?.onReceiveValue(result?.let { arrayOf(it) })
        mFilePathCallback = null
    }
}
