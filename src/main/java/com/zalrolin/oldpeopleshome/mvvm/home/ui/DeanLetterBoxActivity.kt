/*
 * Runs a feedback-letter form: the user types a title and a description, picks a hospice and a
 * topic from dialogs filled by two RxJava requests, and attaches up to three images. Each image
 * chosen from the gallery (request code 1) or the camera (request code 2) is uploaded at once
 * through OkGo, and the returned URL is kept on the matching UploadImageBean. The lists pics and
 * uploadImages share indices, and an empty string marks the add slot. On send, the stored URLs are
 * joined with commas and posted with the text and the ids looked up from the chosen labels. Every
 * Rx subscription is filed under one tag in DisposableBag and cleared in onDestroy.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.luck.picture.lib.permissions.RxPermissions
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.BaseActivity
import com.zalrolin.oldpeopleshome.mvp.BasePresenter
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.model.Topic
import com.zalrolin.oldpeopleshome.mvvm.home.model.UploadImageBean
import com.zalrolin.oldpeopleshome.mvvm.home.model.UploadImgResponse
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.mvvm.home.view.OldHouseDialog
import com.zalrolin.oldpeopleshome.mvvm.home.view.TopicDialog
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager
import com.zalrolin.oldpeopleshome.utils.FileUtils
import com.zalrolin.oldpeopleshome.utils.HttpUtil
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils
import com.zalrolin.oldpeopleshome.utils.KLog
import com.zalrolin.oldpeopleshome.utils.PathUtils
import com.zalrolin.oldpeopleshome.utils.SPUtils
import com.zalrolin.oldpeopleshome.utils.ScreenUtils
import com.zalrolin.oldpeopleshome.utils.ToastUtil
import com.zalrolin.oldpeopleshome.utils.ToastUtils
import com.zalrolin.oldpeopleshome.utils.Utils
import com.zalrolin.oldpeopleshome.utils.ViewUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.activity_dean_letter_box.*

import org.json.JSONException
import org.json.JSONObject

class DeanLetterBoxActivity : BaseActivity<BasePresenter>() {

    /**
     * Retrofit-style service used for the hospice list, the topic list and the final feedback
     * post.
     */
    private val homeService: HomeService = SQApiManager.getService(HomeService::class.java)

    private lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>

    /**
     * Local image paths shown by the adapter. An empty string is the add slot, which is kept at
     * the end while fewer than three slots exist.
     */
    private var pics: MutableList<String> = mutableListOf()

    /**
     * Index-aligned with pics. Each bean holds the local path and, once its upload succeeds, the
     * server URL for that slot.
     */
    private var uploadImages: MutableList<UploadImageBean> = mutableListOf()

    private var topics = mutableListOf<Topic>()

    /**
     * Hospices from the list request. Their names fill the house dialog, and feedback_ maps the
     * chosen name back to hospice_id through this list.
     */
    private var houseTypes: MutableList<OldHospiceItem> = ArrayList()

    /**
     * Files gathered from pics on send. uploadFiles() walks this list by uploadCount.
     */
    private var uploadFiles = mutableListOf<File>()

    private var oldHouseDialog: OldHouseDialog? = null

    private var topicDialog: TopicDialog? = null

    /**
     * Index of the image slot last tapped. onActivityResult writes the picked or captured image
     * into this slot.
     */
    private var curPosition: Int = 0

    /**
     * Set by startOpenCamera before the camera starts, and read when request code 2 returns. It is
     * lateinit, so it must be assigned before that result arrives.
     */
    private lateinit var outputCameraFilePath: File

    /**
     * Position in uploadFiles for the sequential upload chain. It is reset to 0 in feedback().
     */
    private var uploadCount = 0

    /**
     * Comma-separated list of uploaded image URLs sent as the last feedback argument. Every entry,
     * including the last, is followed by a comma.
     */
    private var uploadedFiles = StringBuffer()

    private lateinit var picDialog: AlertDialog

    override fun setPresenter(presenter: BasePresenter) {

    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.color_FCF5F1).statusBarDarkFont(true).init()
        // The content view is set after ImmersionBar and before any synthetic view property is
        // touched, because those lookups need the inflated layout.
        setContentView(R.layout.activity_dean_letter_box)
        ViewUtil.setViewMargin(title_content_rl, false, 0, 0, ScreenUtils.getStatusHeight(), 0)
        // Both dialog callbacks show the chosen text on the label and re-check whether the send
        // button may be enabled.
        oldHouseDialog = OldHouseDialog(this) {
            tv_choose_house.text = it
            sendUi()
        }
        topicDialog = TopicDialog(this) {
            tv_choose_topic.text = it
            sendUi()
        }

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager

        // Seeds one add slot and its matching bean, so the two lists start aligned at size 1.
        pics.add("")
        uploadImages.add(UploadImageBean())
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_pic_choose,
            pics) {
            override fun convert(helper: BaseViewHolder, item: String) {
                // An empty item draws the add icon. Any other item is a local file path, loaded
                // without cache so that a replaced image at the same path is shown fresh.
                if (item == "") {
                    helper.setImageResource(R.id.img, R.drawable.icon_add_pic)
                } else {
                    ImageLoaderUtils.displayLocalFileWithoutCache(helper.getView(R.id.img), item)
                }
            }
        };
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Any slot, filled or empty, opens the picker dialog, so a filled slot can be
                // replaced.
                curPosition = position
                showEditPic()
            }

        }
        recyclerView.adapter = adapter
    }

    @SuppressLint("CheckResult")
    override  fun initDatas() {
        // Requests only the first page of four hospices.
        val map = mutableMapOf<String, String>(
            "page" to "1",
            "limit" to "4"
        )
        val disposable = homeService.getHospiceList(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it != null) {
                    val index = kotlin.collections.ArrayList<String>()
                    for (i in it.data.indices) {
                        index.add(it.data[i].hos_name)
                    }
                    // An extra choice is appended after the hospice names. It has no entry in
                    // houseTypes, so choosing it leaves hospiceId empty in feedback_.
                    index.add("其他")
                    houseTypes.addAll(it.data)
                    oldHouseDialog?.setData(index)
                }
            }, {
                KLog.e(it.message)
            })
        // Both requests share the activity tag, so a single clear in onDestroy disposes them.
        DisposableBag.instance.add(disposable, "DeanLetterBoxActivity")
        val disposable1 = homeService.getTopicList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it != null) {
                    val index = mutableListOf<String>()
                    for (i in it.data.indices) {
                        index.add(it.data[i].title)
                    }
                    topics.addAll(it.data)
                    topicDialog?.setData(index)
                }
            }, {
                KLog.e(it.message)
            })
        DisposableBag.instance.add(disposable1, "DeanLetterBoxActivity")
    }

    /**
     * Prepares the submission. It collects non-blank paths into uploadFiles, resets the upload
     * buffer and counter, then fills the buffer from the URLs already stored on uploadImages
     * before handing off to feedback_.
     */
    @SuppressLint("CheckResult")
    private fun feedback() {
        uploadFiles.clear()
        if (pics.size > 0) {
            for (pic in pics) {
                if (!pic.isBlank()) {
                    uploadFiles.add(File(pic))
                }
            }

            showLoadding()
            uploadedFiles = StringBuffer("")
            uploadCount = 0
            // Each slot adds its uploadedFile followed by a comma, in slot order, including the
            // trailing add slot's bean. For example, with URLs a and b the buffer starts as "a,b,"
            // and then gets the add slot's value and a comma.
            for (pic in uploadImages) {
                uploadedFiles.append(pic.uploadedFile + ",")
            }
            feedback_()
        } else {
            feedback_()
        }
    }

    @SuppressLint("CheckResult")
    private fun feedback_() {
        // Hides the loading indicator shown by feedback(). The post below runs without it.
        hiddenLoadding()
        // The topic is found by exact title match against the label text. If nothing matches, an
        // empty id is sent.
        var topicId = ""
        for (topic in topics) {
            if (topic.title == tv_choose_topic.text.toString()) {
                topicId = topic.id.toString()
                break
            }
        }
        // The hospice id is found the same way by name. The extra appended choice never matches,
        // so it sends an empty id.
        var hospiceId = ""
        for (h in houseTypes) {
            if (h.hos_name == tv_choose_house.text.toString()) {
                hospiceId = h.hospice_id
                break
            }
        }
        // Posts the title, content, topic id, hospice id and comma-joined URLs. On success the
        // success layout is shown, and on error the message is toasted.
        val disposable = homeService.getUserFeedback(
            title_edit.text.toString(),
            content_et.text.toString(),
            topicId,
            hospiceId,
            uploadedFiles.toString()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                KLog.e(it.toString())
                success_layout.visibility = View.VISIBLE
            }, {
                KLog.e(it.message)
                ToastUtils.showMsg(it.message)
            })
        DisposableBag.instance.add(disposable, "DeanLetterBoxActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every request registered under this activity's tag, so no callback touches
        // views after destruction.
        DisposableBag.instance.clear("DeanLetterBoxActivity")
    }

    /**
     * Uploads uploadFiles one at a time, starting at uploadCount. Each finished request advances
     * the counter and either uploads the next file or calls feedback_ once the counter reaches the
     * list size, so with two files feedback_ runs after the second callback.
     */
    private fun uploadFiles() {
        upImg(this, uploadFiles[uploadCount], object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                hiddenLoadding()
                val json = response.body()
                try {
                    val resultObj = JSONObject(json)
                    val result = resultObj.optInt("code")
                    if (result == 1) {
                        val responseBean = JSON.parseObject<UploadImgResponse>(
                            response.body(),
                            UploadImgResponse::class.java
                        )
                        // The URL is appended after the URLs that feedback() already placed in the
                        // buffer.
                        uploadedFiles.append(responseBean.data.url + ",")
                        uploadCount++
                        if (uploadCount >= uploadFiles.size) {
                            feedback_()
                        } else {
                            uploadFiles()
                        }
                    }
                } catch (e: JSONException) {
                    // A body that is not valid JSON counts as a finished file, so the chain still
                    // moves on.
                    e.printStackTrace()
                    uploadCount++
                    if (uploadCount >= uploadFiles.size) {
                        feedback_()
                    } else {
                        uploadFiles()
                    }
                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
                // Failed uploads are skipped the same way, advancing to the next file or to
                // submission.
                uploadCount++
                if (uploadCount >= uploadFiles.size) {
                    feedback_()
                } else {
                    uploadFiles()
                }
            }
        })
    }

    /**
     * Uploads one newly chosen image as soon as it is picked. A successful upload with code 1
     * writes the URL onto every bean whose stored path equals this file's path.
     */
    private fun uploadFile(file: File) {
        upImg(this, file, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                hiddenLoadding()
                val json = response.body()
                try {
                    val resultObj = JSONObject(json)
                    val result = resultObj.optInt("code")
                    if (result == 1) {
                        val responseBean = JSON.parseObject<UploadImgResponse>(
                            response.body(),
                            UploadImgResponse::class.java
                        )
                        for (pic in uploadImages) {
                            if (file.path == pic.file) {
                                pic.uploadedFile = responseBean.data.url
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()

                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)

            }
        })
    }

    /**
     * Enables the send button only when the content has at least 3 characters, the title is not
     * empty, and both labels differ from their initial prompt strings. Otherwise it disables the
     * button and restores the inactive background.
     */
    private fun sendUi() {
        runOnUiThread {
            if (content_et.text.toString().length >= 3 && title_edit.text.toString().length > 0 && tv_choose_topic.text != "选择话题" && tv_choose_house.text != "选择养老院") {
                send_tv.isEnabled = true
                send_tv.setBackgroundResource(R.mipmap.letter_box_sure_enable)
            } else {
                send_tv.isEnabled = false
                send_tv.setBackgroundResource(R.mipmap.letter_box_sure)
            }
        }
    }

    private fun showEditPic() {
        // A new dialog is built on each tap. The field is used only by this dialog's own
        // listeners.
        picDialog = AlertDialog.Builder(this).create()
        picDialog.show()
        val window = picDialog.window
        window.decorView.setPadding(0, 0, 0, 0)
        val view = View.inflate(this, R.layout.dialog_edit_pic, null)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        picDialog.setCanceledOnTouchOutside(true)

        val p = window.attributes
        // Makes the dialog as wide as the display, with the window padding and background cleared
        // so the custom layout fills it.
        p.width = (this.windowManager.defaultDisplay.width * 1.0).toInt()
        window.attributes = p
        // The custom view is installed after show(), so AlertDialog's own content setup does not
        // replace it.
        window.setContentView(view)

        view.findViewById<View>(R.id.rl_bg).setOnClickListener { picDialog.dismiss() }
        view.findViewById<View>(R.id.bt_take).setOnClickListener {
            // Both buttons ask for camera and storage permissions together. The callback receives
            // a single boolean that is true only when all three are granted.
            val rxPermission = RxPermissions(this)
            rxPermission
                .request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe { permissionGranted ->
                    if (permissionGranted!!) {
                        startOpenCamera()
                        picDialog.dismiss()
                    } else {
                        ToastUtil.TextToast(this, "权限被拒绝")
                    }
                }
        }
        view.findViewById<View>(R.id.bt_piker).setOnClickListener {
            val rxPermission = RxPermissions(this)
            rxPermission
                .request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe { permissionGranted ->
                    if (permissionGranted!!) {
                        // Opens the gallery for images. The result comes back under request code
                        // 1.
                        val picked = Intent(Intent.ACTION_PICK, null)
                        picked.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                        )
                        startActivityForResult(picked, 1)
                        picDialog.dismiss()
                    } else {
                        ToastUtil.TextToast(this, "权限被拒绝")
                    }
                }
        }
        view.findViewById<View>(R.id.cancle_btn).setOnClickListener { picDialog.dismiss() }
    }

    override    fun setListener() {
        title_back_iv.setOnClickListener {
            finish()
        }
        title_edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                sendUi()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        content_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 300, for example "12/300".
                count_tv.text = "${content_et.text.toString().length}/300"
                sendUi()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Validates in order (title, content length, hospice, topic) and toasts the first failure
        // before submitting.
        send_tv.setOnClickListener {
            if (TextUtils.isEmpty(title_edit.text.toString())) {
                ToastUtil.TextToast(this, "标题不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(content_et.text.toString()) || content_et.text.toString().length < 3) {
                ToastUtil.TextToast(this, "请输入不少于3个字的描述")
                return@setOnClickListener
            }
            if (tv_choose_house.text == "选择养老院") {
                ToastUtil.TextToast(this, "请选择养老院")
                return@setOnClickListener
            }
            if (tv_choose_topic.text == "选择话题") {
                ToastUtil.TextToast(this, "请选择话题")
                return@setOnClickListener
            }
            feedback()
        }
        tv_choose_house.setOnClickListener {
            oldHouseDialog?.show()
        }
        tv_choose_topic.setOnClickListener {
            topicDialog?.show()
        }
        iv_letter_history.setOnClickListener {
            val intent = Intent(this, LetterHistoryActivity::class.java)
            startActivity(intent)
        }
        iv_go_back_home.setOnClickListener {
            var intent: Intent? = null
            // Chooses the home screen from the saved value: 0 and 1 open NewHomeActivity, and 2
            // opens MainTowActivity.
            when (SPUtils.get(
                this,
                "saveChoiseType",
                "saveChoiseType",
                0
            ) as Int) {
                0 -> {
                    intent = Intent(this, NewHomeActivity::class.java)
                }
                1 -> {
                    intent = Intent(this, NewHomeActivity::class.java)
                }
                2 -> {
                    intent = Intent(this, MainTowActivity::class.java)
                }
            }
            // CLEAR_TOP brings an existing instance of the target to the front and removes the
            // activities above it.
            intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        iv_look_letter.setOnClickListener {
            val intent = Intent(this, LetterHistoryActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Checked again in onActivityResult before a gallery result is accepted.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the gallery and 2 is the camera. Both write the image into the tapped
        // slot, upload it, keep the add slot, and refresh the count.
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK && Utils.DetectingAddressPermissions(
                        this,
                        permissions
                    )
                ) {
                    // Resolves the returned content URI to a file path through PathUtils.
                    pics[curPosition] = PathUtils.getPath(this, data?.data)
                    uploadImages[curPosition].file = pics[curPosition]
                    uploadFile(File(pics[curPosition]))
                    // Appends a new add slot and matching bean only while fewer than three slots
                    // exist. After the third image fills slot 2, no add slot remains.
                    if (pics.size < 3) {
                        pics.add("")
                        uploadImages.add(UploadImageBean())
                    }
                    adapter.notifyDataSetChanged()
                    // Counts the filled slots for the label. For example, pics of [a, b, ""] shows
                    // "2/3".
                    var index = 0
                    for (pic in pics) {
                        if (pic != "") {
                            index++
                        }
                    }
                    tv_pic_count.text = "$index/3"
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the path of the file that was passed to the camera as EXTRA_OUTPUT. The
                    // result intent itself is not read.
                    pics[curPosition] = Uri.fromFile(outputCameraFilePath).path!!
                    uploadImages[curPosition].file = pics[curPosition]
                    uploadFile(File(pics[curPosition]))
                    if (pics.size < 3) {
                        pics.add("")
                        uploadImages.add(UploadImageBean())
                    }
                    adapter.notifyDataSetChanged()
                    var index = 0
                    for (pic in pics) {
                        if (pic != "") {
                            index++
                        }
                    }
                    tv_pic_count.text = "$index/3"
                }
            }
        }
    }

    /**
     * Starts the camera only when some activity can handle the capture intent. The output file
     * name includes the current millisecond time, so each capture gets its own file in the public
     * picture directory.
     */
    internal fun startOpenCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            val fileName = "camera_" + System.currentTimeMillis() + ".jpg"
            val cameraFile = File(FileUtils.getPublicPicturePath(), fileName)
            outputCameraFilePath = cameraFile
            intent.putExtra(MediaStore.EXTRA_OUTPUT, parUri(cameraFile))
            startActivityForResult(intent, 2)
        }
    }

    /**
     * Returns a FileProvider content URI on API 24 and above, a plain file URI below.
     */
    private fun parUri(cameraFile: File): Uri {
        val fileUri: Uri
        fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string must match the FileProvider declared in the manifest, or
            // getUriForFile throws.
            FileProvider.getUriForFile(this, "com.zalrolin.oldpeopleshome.fileprovider", cameraFile)
        } else {
            Uri.fromFile(cameraFile)
        }

        return fileUri
    }

    /**
     * Multi-file form: sends the list under "file" with a "chunks" count equal to the list size.
     */
    private fun upImg(
        context: Context,
        list: List<File>,
        stringCallback: StringCallback
    ) {
        val map = HttpParams()
        map.putFileParams("file", list)
        map.put("chunks", list.size)
        HttpUtil.post(
            context, "upImg",
            "https://admin.oldhome.example/public/index.php/admin/ajax/upload", map, stringCallback
        )
    }

    private fun upImg(
        context: Context,
        file: File,
        stringCallback: StringCallback
    ) {
        val map = HttpParams()
        // Single-file form used by both uploadFile and uploadFiles. Its response is read by the
        // callers' StringCallback.
        map.put("file", file)
        HttpUtil.post(
            context, "upImg",
            "https://admin.oldhome.example/public/index.php/admin/ajax/upload", map, stringCallback
        )
    }

    override fun onClick(v: Int) {
    }

}
