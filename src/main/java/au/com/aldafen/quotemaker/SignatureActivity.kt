/*
 * Edits one shared signature record: its title, a freehand drawing over an optional picture, a
 * show flag, and a date that either follows the document date or is picked separately. Callers use
 * the companion's start, which stores the record and a callback in static fields before launching
 * the screen, so start must run before onCreate reads the record. Widget listeners write each
 * change straight into that record. The done button copies the path and date into it, renders the
 * drawing view to a bitmap, then passes the record to the callback and closes.
 */
package au.com.aldafen.quotemaker

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import au.com.aldafen.quotemaker.controllers.AlertManager
import au.com.aldafen.sharedliberaray.DrawView
import au.com.aldafen.sharedliberaray.Helper
import au.com.aldafen.sharedliberaray.setMaxLength
import au.com.aldafen.sharedliberaray.toBitmap
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.Calendar
import kotlin.io.readBytes

class SignatureActivity : AppCompatActivity() {


    private lateinit var signatureTitle: EditText
    private lateinit var signatureDetails: DrawView
    private lateinit var signatureBitmap: ImageView
    private lateinit var shouldShowSwitch: SwitchCompat

    private lateinit var signatureAsDocDate: SwitchCompat

    private lateinit var signatureDate: EditText




    companion object {
        /**
         * Replaced on every start and invoked only from a successful done. Closing with the back
         * button skips it, yet listener edits have already changed the same record object.
         */
        private var completion: ((SignatureDetails) -> Unit)? = null
        lateinit var signature: SignatureDetails

        fun start(context: Context, initSignatureDetails: SignatureDetails, initCompletion: ((SignatureDetails) -> Unit)) {
            completion = initCompletion
            signature = initSignatureDetails

            val intent = Intent(context, SignatureActivity::class.java)
            context.startActivity(intent)
        }
    }




    val context: SignatureActivity = this

    /**
     * Registered as a property initializer, so registration happens when the activity is
     * constructed, before it starts, as the result API requires. A picked gallery image arrives
     * here, is shrunk, and is loaded under the drawing.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val selectedImageUri: Uri? = data.data
                if (selectedImageUri != null) {

                    val bitmap: Bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        MediaStore.Images.Media.getBitmap(this.contentResolver, selectedImageUri)
                    } else {
                        val source = ImageDecoder.createSource(this.contentResolver, selectedImageUri)
                        ImageDecoder.decodeBitmap(source)
                    }


                    // Scale down to at most 640px high, keeping the aspect ratio
                    val scaleFactor = bitmap.height.toDouble() / bitmap.width
                    // Only the height is capped. A 1000x2000 image gives scaleFactor 2.0, height
                    // 640 and width 320. A 4000x500 image keeps height 500 and width 4000.
                    var height = 640
                    if (bitmap.height <= 640) {
                        height = bitmap.height
                    }
                    val width = (height / scaleFactor).toInt()
                    val newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)


                    // The same scaled bitmap goes to both setters of the drawing view.
                    signatureDetails.setBackImage(newBitmap)
                    signatureDetails.setImageBitmap(newBitmap)
                }
            }
        }
    }



    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signature)
        supportActionBar?.hide()

        window.statusBarColor = ContextCompat.getColor(context, R.color.gray_background)

        signatureTitle = findViewById(R.id.signature_title)

        signatureDetails = findViewById(R.id.signature_details)

        signatureTitle.setText(signature.title)
        signatureTitle.setMaxLength(50)
        signatureTitle.addTextChangedListener( object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                signature.title = signatureTitle.text.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        signatureBitmap = findViewById(R.id.signature_bitmap)

        // A saved signature image is rescaled with the same 640px height rule. Both branches end
        // with the plain image view hidden and the drawing view shown.
        if (signature.signBitmap != null) {
            val scaleFactor = signature.signBitmap!!.height.toDouble() / signature.signBitmap!!.width
            var height = 640
            if (signature.signBitmap!!.height <= 640) {
                height = signature.signBitmap!!.height
            }
            val width = (height / scaleFactor).toInt()
            val newBitmap = Bitmap.createScaledBitmap(signature.signBitmap!!, width, height, false)

            signatureBitmap.setImageBitmap(newBitmap)

            signatureDetails.setBackImage(newBitmap)
            signatureDetails.setImageBitmap(newBitmap)
            signatureBitmap.visibility = View.GONE
            signatureDetails.visibility = View.VISIBLE
        } else {
            signatureBitmap.visibility = View.GONE
            signatureDetails.visibility = View.VISIBLE
        }

        signatureBitmap.setOnClickListener {
            signatureBitmap.visibility = View.GONE
            signatureDetails.visibility = View.VISIBLE
        }

        shouldShowSwitch = findViewById(R.id.signature_switch)
        shouldShowSwitch.isChecked = signature.shouldShow
        // The listener's arguments are ignored; the switch's current state is read back instead.
        shouldShowSwitch.setOnCheckedChangeListener { _, _ ->
            run {
                signature.shouldShow = shouldShowSwitch.isChecked
            }

        }



        /*
        Start down tool bar buttons

         */

        /*
        Button back tool bar
         */
        findViewById<ImageButton>(R.id.signature_back_btn).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.sign_add_image).setOnClickListener {
            openGalleryForImage()
        }

        // Drops the displayed drawable and swaps in an empty Path, then invalidate forces a
        // redraw.
        findViewById<Button>(R.id.sign_clear_image).setOnClickListener {
            signatureDetails.setImageDrawable(null)
            signatureDetails.setPath(Path())
            signatureDetails.invalidate()
        }

        /*
        Button done tool bar
         */
        findViewById<Button>(R.id.signature_done_btn).setOnClickListener {

            // The path and date are copied synchronously before the bitmap render starts.
            // signatureDate is assigned later in onCreate, which is fine because this runs only on
            // a click.
            signature.details = signatureDetails.getPath()
            signature.signDate = signatureDate.text.toString()

            signatureDetails.toBitmap(
                    {
                        // The success callback switches to the UI thread before it stores the
                        // bitmap, notifies the caller and finishes.
                        runOnUiThread {
                            signature.signBitmap = it
                            completion?.invoke(signature)
                            finish()
                        }
                    },
                    {
                        AlertManager.alert(this, "", "Unable to save Signature")
                    }
            )


        }

        /*
        End down tool bar buttons

         */


        signatureDate = findViewById(R.id.sign_date_pick)
        signatureDate.setText(signature.signDate)
        // With no input type the keyboard does not edit the field, so it changes only through the
        // picker below or the date switch.
        signatureDate.inputType = InputType.TYPE_NULL

        signatureDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            // Parses whatever text the field holds, using the format defined by Helper, so the
            // picker opens on the current date.
            val date = Helper().stringToDate(signatureDate.text.toString())
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            // Calendar months are zero-based, and DatePickerDialog uses the same convention, so
            // the values pass through unchanged.
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val datePickerDialog = DatePickerDialog(this,
                    { _, year1, month1, dayOfMonth ->
                        calendar[Calendar.YEAR] = year1
                        calendar[Calendar.MONTH] = month1
                        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                        signatureDate.setText(Helper().dateToString(calendar.time))
                        // The field and the record get the same formatted string, keeping them in
                        // step.
                        signature.signDate = Helper().dateToString(calendar.time)

                    }, year, month, day)
            datePickerDialog.show()
        }

        val dateLayout: LinearLayout = findViewById(R.id.date_layout)
        signatureAsDocDate = findViewById(R.id.signature_date_match)
        signatureAsDocDate.isChecked = signature.asDocDate
        // The date row shows only when the signature keeps its own date.
        dateLayout.visibility = if (!signatureAsDocDate.isChecked) View.VISIBLE else View.GONE

        signatureAsDocDate.setOnCheckedChangeListener { _, _ ->
                dateLayout.visibility = if (signatureAsDocDate.isChecked) View.GONE else View.VISIBLE
                signature.asDocDate = signatureAsDocDate.isChecked
            // Turning the switch on shows the document date without altering signDate, and turning
            // it off restores signDate. Because done copies this field into signDate, saving with
            // the switch on stores the document date there.
            signatureDate.setText(if (signatureAsDocDate.isChecked) signature.date else signature.signDate)
        }
    }

    /**
     * Reads the whole response into memory on the calling thread and returns it as Base64 text.
     * Any exception is logged and yields null.
     */
    private fun getByteArrayFromImageURL(url: String): String? {
        return try {
            val imageUrl = URL(url)
            val ucon = imageUrl.openConnection()
            val `is` = ucon.getInputStream()
            val baos = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var read = 0
            // also stores each chunk size in read, so the loop stops when the stream returns -1.
            while (`is`.read(buffer, 0, buffer.size).also { read = it } != -1) {
                baos.write(buffer, 0, read)
            }
            baos.flush()
            Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            Log.d("Error", e.toString())
            null
        }
    }


    /**
     * Reads every byte behind the content Uri into memory. Any exception thrown while reading or
     * encoding yields null.
     */
    private fun getBase64ForUriAndPossiblyCrash(uri: Uri): String? {
        return try {
            val bytes = contentResolver.openInputStream(uri)?.readBytes()
            Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Asks for any image through ACTION_PICK. The chosen Uri is handled by resultLauncher above.
     */
    private fun openGalleryForImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        resultLauncher.launch(intent)
    }

}
