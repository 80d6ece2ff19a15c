/*
 * Shows and edits the signed-in user's profile: avatar, nickname, id, gender, birthday and
 * signature. onViewCreated sets up the top bar and click handlers, then fetches the user and
 * observes UserViewModel LiveData. Edits go through editUserInfo; when editState changes the
 * fragment calls getUserInfo, and userLatestInfo then shows a toast, reloads the user and posts a
 * "userModify" event on LiveEventBus. A new avatar takes a longer path: storage permission,
 * gallery pick, onActivityResult resolving a file path, uploadFile, and the uploadUrl observer
 * passing the returned link on to editUserInfo.
 */
package cn.torrivex.collegenovel.ui.mine

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.LoadingObserver
import cn.torrivex.collegenovel.databinding.FragmentPersonalMsgBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.util.PermissionUtils
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.viewmodel.UserViewModel
import cn.torrivex.collegenovel.widget.CommonDialog
import cn.torrivex.collegenovel.widget.PickerDialog

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonalMsgFragment : Hilt_PersonalMsgFragment() {

    private lateinit var binding: FragmentPersonalMsgBinding

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Created by showPermissionDescDialog and dismissed in both permission callbacks; being
     * lateinit, a callback reached before it is assigned would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionDescDialog: CommonDialog

    /**
     * Request code given to startActivityForResult; onActivityResult handles only results carrying
     * this code.
     */
    val PICK_IMAGE_REQUEST: Int = 1;

    /**
     * Last avatar value seen by the userInfo observer; a null avatar is stored as the text "null"
     * because toString is applied to the nullable value.
     */
    private var avatar = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPersonalMsgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initData registers observers on viewLifecycleOwner, which exists only once the view is
        // created, so this call belongs here and not in onCreate.
        initData()
    }

    private fun initData() {

        userViewModel.getUser()

        // Each emission rebinds every field; a null user makes each value below null, so every
        // fallback text applies.
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            avatar = it?.avatar.toString()
            // The literal "default" selects the bundled placeholder drawable; any other value,
            // including null, is handed to Glide and circle-cropped.
            if (it?.avatar == "default")
                binding.ivPhoto.setImageResource(R.drawable.ic_default_user_photo)
            else
                Glide.with(requireContext())
                    .load(it?.avatar)
                    .circleCrop()
                    .into(binding.ivPhoto)
            // let runs even on null, so isNullOrEmpty maps both null and "" to the fallback; for
            // example a null sex shows the placeholder text instead.
            binding.tvUserName.text = it?.userName.let {
                if (it.isNullOrEmpty()) ""
                else it
            }
            binding.tvUserId.text = it?.userId.toString()
            binding.tvSex.text = it?.sex.let {
                if (it.isNullOrEmpty()) "保密"
                else it
            }
            binding.tvBirthday.text = it?.birthday.let {
                if (it.isNullOrEmpty()) "未知"
                else it
            }
            binding.tvPersonalSign.text = it?.sign.let {
                if (it.isNullOrEmpty()) "介绍一下自己吧"
                else it
            }
        }

        //头像上传完成后，用返回的链接更新用户头像
        userViewModel.uploadUrl.observe(viewLifecycleOwner) {
            // Second half of an avatar change: the uploaded file's link becomes the new avatar
            // through the same edit path as the name and gender.
            userViewModel.editUserInfo(avatar = it)
        }

        // A change here only triggers a fresh fetch; the toast and reload wait for userLatestInfo.
        userViewModel.editState.observe(viewLifecycleOwner) {
            userViewModel.getUserInfo()
        }

        userViewModel.userLatestInfo.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "修改成功", Toast.LENGTH_LONG).show()
            userViewModel.getUser()
            // Posts 0L under the key "userModify" so screens subscribed to that key can refresh;
            // the value itself carries no data.
            LiveEventBus.get<Long>("userModify").post(0L)
        }
    }

    private fun initView() {
        // The spacer in the top bar is sized to the status bar height so the title sits below the
        // status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val layoutParams = binding.topBar.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = layoutParams
        binding.topBar.tvMainTitle.text = "个人资料"
        binding.topBar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.linearModifyUsername.setOnClickListener {
            val dialog = CommonDialog(requireContext(), R.style.CustomDialog)
            dialog.setType(5)
            dialog.setBtnBg(R.drawable.layer_btn_bg1)
            dialog.setTitle("修改昵称")
            // The dialog starts with the name currently shown.
            dialog.etContent = binding.tvUserName.text.toString()
            dialog.setAgree {
                // An empty name is rejected with a toast and the dialog stays open; otherwise the
                // name goes as editUserInfo's first positional argument.
                val newName = dialog.etContent!!
                if (newName.isEmpty())
                    requireContext().toast("昵称不能为空")
                else{
                    userViewModel.editUserInfo(newName)
                    dialog.dismiss()
                }
            }
            dialog.setDisagree {
                dialog.dismiss()
            }
            dialog.show()
        }

        binding.linearModifyAvatar.setOnClickListener {
            // The explanation dialog must exist before the request, since both callbacks below
            // dismiss it.
            showPermissionDescDialog()
            // S_V2 is API 32, so Android 13 (API 33) and later ask for the media permissions,
            // while API 32 and earlier ask for READ_EXTERNAL_STORAGE.
            requestPermissions(0, if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            },
                object : PermissionUtils.OnPermissionListener{
                    override fun onPermissionGranted() {
                        permissionDescDialog.dismiss()
                        // ACTION_PICK on the external image collection; the chosen image returns
                        // through onActivityResult under PICK_IMAGE_REQUEST.
                        val pickPhotoIntent = Intent(Intent.ACTION_PICK, null)
                        pickPhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(pickPhotoIntent, PICK_IMAGE_REQUEST)
                    }

                    override fun onPermissionDenied() {
                        permissionDescDialog.dismiss()

                        val commonDialog = CommonDialog(requireContext(), R.style.CustomDialog)
                        commonDialog.setType(1)
                        commonDialog.setTitle("温馨提示")
                        commonDialog.setContent("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                        commonDialog.setAgree {
                            commonDialog.dismiss()
                            // Opens this app's system details page, built from a package: URI,
                            // where the user can grant the permission by hand.
                            context!!.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.parse("package:${context!!.packageName}")
                            })
                        }
                        commonDialog.setDisagree {
                            commonDialog.dismiss()
                        }
                        commonDialog.show()
                    }
                })
        }

        binding.linearGender.setOnClickListener {
            showPickerDialog()
        }

        binding.linearBirthDate.setOnClickListener {
            TimePickerBuilder(requireActivity()) { date, v ->
                requireContext().toast(date.toString())
            }.setCancelColor(Color.parseColor("#6C6C6C"))
                .setSubmitColor(Color.parseColor("#6C6C6C"))
                .build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass; a cancelled pick or a result without an intent is ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {

            val selectedImageUri = data.data
            if (selectedImageUri != null) {
                val realPath = getFilePathFromUri(requireContext(), selectedImageUri)
                val loadState = userViewModel.loadState
                // One upload observer at a time, however often the avatar is changed.
                loadState.removeObservers(viewLifecycleOwner)
                // While uploadFile runs, loadState drives a loading dialog with the given text.
                loadState.observe(
                    viewLifecycleOwner,
                    LoadingObserver(requireContext(), dialog, "上传中...")
                )

                // When no path can be resolved, nothing is previewed or uploaded, although the
                // loading observer is already attached.
                realPath?.let {

                    // The local file is shown at once as a preview, before the upload finishes.
                    Glide.with(this)
                        .load(it)
                        .circleCrop()
                        .into(binding.ivPhoto)

                    userViewModel.uploadFile(it)
                }

            }

        }
    }

    /**
     * Queries the DATA column for the URI and returns the first row's value; returns null when the
     * cursor is null or empty, or when any exception is thrown (its stack trace is printed), and
     * the finally block closes the cursor on every path.
     */
    private fun getFilePathFromUri(context: Context, uri: Uri): String? {
        val contentResolver: ContentResolver = context.contentResolver
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            cursor = contentResolver.query(uri, projection, null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        return null
    }

    private fun showPickerDialog() {
        val dialog = PickerDialog(requireContext(), R.style.BottomSheetEdit)
        dialog.setAgree {
            // The chosen gender is shown at once; the next userInfo reload then rebinds the field
            // from the server's data.
            binding.tvSex.text = dialog.gender
            userViewModel.editUserInfo(gender = dialog.gender)
            dialog.dismiss()
        }
        dialog.setDisagree {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showPermissionDescDialog(){
        // A new dialog is built on each call and replaces the previous reference.
        permissionDescDialog = CommonDialog(requireContext(), R.style.CustomDialog)
        permissionDescDialog.setType(3)
        permissionDescDialog.setTop(true)
        permissionDescDialog.setTitle("文件存储权限使用说明")
        permissionDescDialog.setContent("用于书院小说读取相册文件，以便于使用更换头像功能")
        permissionDescDialog.show()
    }
}
