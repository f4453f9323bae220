/*
 * Lets the user edit an ordered list of company profile rows (logo, name, email, two address
 * lines, phone and free text) and writes them back to SettingsManager and UserManager. Callers
 * open it through start(), which keeps a callback that Done later invokes with the company name.
 * onCreate calls initViews, which first rebuilds profileItems from the stored profile_settings and
 * then hands that list to a ProfileRecyclerAdaptor supporting drag to reorder, left swipe to
 * delete and an editing toggle. Picking a logo goes out to the gallery with request code 100 and
 * returns through onActivityResult, which scales the image and stores its bytes on the logo row.
 * Done checks the name rows, calls saveAction, runs the callback and finishes.
 */
package au.com.aldafen.quotemaker

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageButton
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.sharedliberaray.DataTypes.CompanyProfileLine
import au.com.aldafen.sharedliberaray.DataTypes.ProfileEntryType
import au.com.aldafen.sharedliberaray.DbBitmapUtility
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.RecyclerAdaptors.ProfileRecyclerAdaptor
import au.com.aldafen.sharedliberaray.SwipeGestureDragDrop
import au.com.aldafen.sharedliberaray.models.FiguresSetting
import java.util.Collections

/**
 * The suppression covers the deprecated startActivityForResult, onActivityResult and
 * MediaStore.Images.Media.getBitmap used below.
 */
@Suppress("DEPRECATION")
class CompanyProfile : AppCompatActivity() {

    companion object{
        /**
         * This is set by start() and called by the Done button. Opening the activity without going
         * through start(), as when it is restored in a new process, leaves it null and Done only saves.
         */
        private var completion: ((String) -> Unit)? = null
        /**
         * Set true by start before launching, and set false again by the Done and Back buttons.
         */
        var running = false
        fun start(context: Context, initCompletion: (String) -> Unit) {
            // The callback is stored before startActivity, so it is in place by the time the new
            // activity's Done button can run.
            completion = initCompletion
            val intent = Intent(context, CompanyProfile::class.java)
            running = true
            context.startActivity(intent)
        }
    }
    lateinit var adaptor: ProfileRecyclerAdaptor
    private var isEditing = false
    private lateinit var addBtn : ImageButton
    /**
     * One row per profile entry in display order; filled by initProfileFirstTimeUse, passed to the
     * adaptor, reordered by onMove, appended to by the add button and read by saveAction and Done.
     */
    var profileItems = ArrayList<CompanyProfileLine>()
    private var isFirstTime = false

    @Deprecated("Deprecated in Java",
        ReplaceWith("super.onBackPressed()", "androidx.appcompat.app.AppCompatActivity")
    )
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_profile)
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background )
        initViews()
    }

    /**
     * Walks profileItems in display order and maps each row type to a figure_type, 0 for logo
     * through 5 for phone and 6 for anything else, so the saved profile_settings record both which
     * rows exist and their order. For example rows NAME, TEXT, PHONE save as figure types 1, 6, 5,
     * and initProfileFirstTimeUse rebuilds that same order on the next open. Free text is kept in
     * the setting itself, while the fixed fields go onto the company and address objects.
     */
    private fun saveAction() {
        val figureList = arrayListOf<FiguresSetting>()
        val company = SettingsManager.getInstance().profileCompany
        val address = SettingsManager.getInstance().address
        profileItems.forEach{ item ->
            when(item.type) {
                ProfileEntryType.LOGO -> {
                    figureList.add(FiguresSetting(0, true))
                    // A logo row with no bytes leaves the stored logo untouched rather than
                    // clearing it.
                    if (item.imageBytes.isNotEmpty()) {
                        val logoBitmap = DbBitmapUtility.getImage(item.imageBytes)
                        // If encoding gives null, an empty string is stored as the logo.
                        val logoString = DbBitmapUtility.encodeImage(logoBitmap) ?: ""
                        UserManager.setLogo(logoString)
                    }
                }

                ProfileEntryType.NAME -> {
                    figureList.add(FiguresSetting(1, true))
                    company.name = item.text
                }

                ProfileEntryType.EMAIL -> {
                    figureList.add(FiguresSetting(2, true))
                    company.email = item.text
                }

                ProfileEntryType.ADDRESS1 -> {
                    figureList.add(FiguresSetting(3, true))
                    address.addressLine1 = item.text
                }

                ProfileEntryType.ADDRESS2 -> {
                    figureList.add(FiguresSetting(4, true))
                    address.addressLine2 = item.text
                }

                ProfileEntryType.PHONE -> {
                    figureList.add(FiguresSetting(5, true))
                    company.phone = item.text
                }

                else -> {
                    figureList.add(FiguresSetting(6, true, item.text, item.text))
                }
            }
            // This runs once per row, each time with the list built so far; with an empty
            // profileItems no setting is written back at all.
            company.profile_settings = figureList
            SettingsManager.getInstance().profileCompany = company
            SettingsManager.getInstance().address = address
        }
    }

    /**
     * Reverses saveAction's mapping: figure types 0 to 5 take their text from the company and
     * address objects, and any other type becomes a TEXT row holding the setting's value, or an
     * empty string when that value is null.
     */
    private fun initProfileFirstTimeUse() {
        val company = SettingsManager.getInstance().profileCompany
        val address = SettingsManager.getInstance().address
        val logoBitmap = UserManager.getLogo()
        var logoBytes = byteArrayOf()
        // The stored logo string is decoded to a bitmap and then to bytes; if decoding gives null,
        // logoBytes stays empty and the logo row starts with hasImage false.
        val bitmap = DbBitmapUtility.decodeImage(logoBitmap)
        bitmap?.let { logoBytes = DbBitmapUtility.getBytes(it) }
        isFirstTime = true
        company.profile_settings.forEach { setting ->
            when(setting.figure_type) {
                0 -> { profileItems.add(CompanyProfileLine(0, "", ProfileEntryType.LOGO, logoBytes, logoBytes.isNotEmpty()))}
                1 -> { profileItems.add(CompanyProfileLine(0, company.name, ProfileEntryType.NAME, byteArrayOf())) }
                2 -> { profileItems.add(CompanyProfileLine(0, company.email, ProfileEntryType.EMAIL, byteArrayOf())) }
                3 -> { profileItems.add(CompanyProfileLine(0, address.addressLine1, ProfileEntryType.ADDRESS1, byteArrayOf())) }
                4 -> { profileItems.add(CompanyProfileLine(0, address.addressLine2, ProfileEntryType.ADDRESS2, byteArrayOf())) }
                5 -> { profileItems.add(CompanyProfileLine(0, company.phone, ProfileEntryType.PHONE, byteArrayOf())) }
                else -> { profileItems.add(CompanyProfileLine(0, setting.value ?: "", ProfileEntryType.TEXT, byteArrayOf())) }
            }
        }
    }

    internal fun openGalleryForImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Request code 100 is the value onActivityResult checks to recognise this pick.
        startActivityForResult(intent, 100)
    }

    @Deprecated("This method has been deprecated in favor of using the Activity Result API\n      which brings increased type safety via an {@link ActivityResultContract} and the prebuilt\n      contracts for common intents available in\n      {@link androidx.activity.result.contract.ActivityResultContracts}, provides hooks for\n      testing, and allow receiving results in separate, testable classes independent from your\n      activity. Use\n      {@link #registerForActivityResult(ActivityResultContract, ActivityResultCallback)}\n      with the appropriate {@link ActivityResultContract} and handling the result in the\n      {@link ActivityResultCallback#onActivityResult(Object) callback}.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks and other request codes fall through with no change to the rows.
        if (resultCode == RESULT_OK && requestCode == 100) {

            if (data == null) {
                return
            }

            val selectedImage = data.data
            if (selectedImage != null) {
                // MediaStore.Images.Media.getBitmap is used below Android 9 (API 28), where
                // ImageDecoder is not available.
                val bitmap: Bitmap? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    MediaStore.Images.Media.getBitmap(
                        this.contentResolver,
                        selectedImage
                    )
                } else {
                    val source = ImageDecoder.createSource(this.contentResolver, selectedImage)
                    ImageDecoder.decodeBitmap(source)
                }

                // Only a successful pick with a non-null Uri reaches here, but the decode itself
                // can still return null, and the !! then throws. The ratio is height over width,
                // so an image 1000 high and 500 wide gives 2.0.
                val ratio: Double = bitmap!!.height.toDouble() / bitmap.width
                //scale to small size
                val desiredHeight: Int = if (bitmap.height > 640) 640 else bitmap.height
                // For that image, desiredHeight is 640 and desiredWidth is 640 / 2.0 = 320.
                // The result is truncated toward zero.
                val desiredWidth = (desiredHeight / ratio).toInt()
                // An image 640 or less high keeps its size: 300 high and 600 wide gives a ratio of
                // 0.5 and a scaled size of 600 wide by 300 high. The false flag turns off
                // filtering while scaling.
                val logoBitmap =
                    Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, false)

                // Every LOGO row gets the same bytes, and the adaptor is refreshed once for each
                // match.
                for (element in profileItems) {
                    if (element.type == ProfileEntryType.LOGO) {
                        element.hasImage = true
                        val logoData = DbBitmapUtility.getBytes(logoBitmap)
                        element.imageBytes = logoData
                        adaptor.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun initViews() {

        // Rows are built before the adaptor is created, so the list starts with the saved profile.
        initProfileFirstTimeUse()
        val recyclerView = findViewById<RecyclerView>(R.id.profile_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adaptor = ProfileRecyclerAdaptor(this, profileItems)
        // The adaptor calls this when the user asks to pick a logo, starting the gallery pick.
        adaptor.setImageSelection(fun() {
            openGalleryForImage()
        })

        val swipeGesture = object : SwipeGestureDragDrop(this) {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.absoluteAdapterPosition
                val to = target.absoluteAdapterPosition
                // Swapping in profileItems changes the order saveAction later saves; the whole
                // list is then rebound instead of notifying a single move.
                Collections.swap(profileItems, from, to)
                adaptor.setList(profileItems)
                adaptor.notifyDataSetChanged()
                return false
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only a left swipe deletes; swipes in other directions do nothing here.
                if (direction == ItemTouchHelper.LEFT) {
                    //Delete view holder and object
                    adaptor.deleteItem(viewHolder.absoluteAdapterPosition) //function created in adaptor object
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeGesture)
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = adaptor

        addBtn = findViewById(R.id.profile_new)

        addBtn.setOnClickListener {
            // New rows are empty free text, saved later as figure type 6.
            profileItems.add(CompanyProfileLine(0, "", ProfileEntryType.TEXT, byteArrayOf()))
            adaptor.notifyDataSetChanged()
        }
        val doneBtn = findViewById<Button>(R.id.company_profile_done_btn)
        doneBtn.setOnClickListener {
            //check for company name and save data
            var name = ""
            // Any NAME row with empty text shows a warning and leaves without saving or closing.
            // Otherwise name ends up as the text of the last NAME row, and stays empty if there is
            // no NAME row, in which case saving still goes ahead.
            profileItems.forEach { line ->
                if (line.type == ProfileEntryType.NAME && line.text.isEmpty()) {
                    Dialogs().showAlertBtn(this, getString(au.com.aldafen.sharedliberaray.R.string.alert_warning), getString(au.com.aldafen.sharedliberaray.R.string.alert_no_company))
                    return@setOnClickListener
                }
                if (line.type == ProfileEntryType.NAME && line.text.isNotEmpty()) {
                    name = line.text
                }
            }
            running = false
            saveAction()
            // The callback runs after saveAction has written the settings.
            completion?.invoke(name)
            finish()
        }
        val backBtn = findViewById<ImageButton>(R.id.company_profile_back_btn)
        // Back closes without calling saveAction, so unsaved edits are dropped.
        backBtn.setOnClickListener {
            running = false
            finish()
        }
        val editBtn =  findViewById<Button>(R.id.company_profile_edit_btn)
        // Flips editing mode, switches the button label between the done and edit strings, and
        // passes the new mode to the adaptor before rebinding.
        editBtn.setOnClickListener {
            isEditing = !isEditing
            val rightLabel = if (isEditing) getString(au.com.aldafen.sharedliberaray.R.string.ns_done) else getString(au.com.aldafen.sharedliberaray.R.string.ns_edit)
            editBtn.text = rightLabel
            adaptor.setEditing(isEditing)
            adaptor.notifyDataSetChanged()
        }

    }

}
