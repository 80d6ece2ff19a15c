/*
 * Binds the dialog_common layout to typed fields: inflate builds the view tree and passes it to
 * bind, which looks up eleven descendant views by id and hands them, with the root cast to
 * FrameLayout, to the private constructor. A caller either inflates a new tree or binds one it
 * already has. In both routes bind must find every view before the object exists; otherwise it
 * throws and no binding is returned.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final EditText etBookMark;

  @NonNull
  public final FrameLayout frameEditMark;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final LinearLayout linearDialogContact;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOnlineContact;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Only called from bind after every lookup succeeded, so each argument is non-null; the
   * parameter order must match that call.
   */
  private DialogCommonBinding(@NonNull FrameLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull EditText etBookMark,
      @NonNull FrameLayout frameEditMark, @NonNull LinearLayout linearBtn,
      @NonNull LinearLayout linearDialogContact, @NonNull TextView tvContactPhone,
      @NonNull TextView tvContent, @NonNull TextView tvOnlineContact, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.etBookMark = etBookMark;
    this.frameEditMark = frameEditMark;
    this.linearBtn = linearBtn;
    this.linearDialogContact = linearDialogContact;
    this.tvContactPhone = tvContactPhone;
    this.tvContent = tvContent;
    this.tvOnlineContact = tvOnlineContact;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // attached nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params for the root. Attaching is done separately below, and with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // missing view's id; lookups stop at the first miss. ViewBindings.findChildViewById searches
    // below rootView, not rootView itself.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.et_book_mark;
      EditText etBookMark = ViewBindings.findChildViewById(rootView, id);
      if (etBookMark == null) {
        break missingId;
      }

      id = R.id.frame_edit_mark;
      FrameLayout frameEditMark = ViewBindings.findChildViewById(rootView, id);
      if (frameEditMark == null) {
        break missingId;
      }

      id = R.id.linear_btn;
      LinearLayout linearBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearBtn == null) {
        break missingId;
      }

      id = R.id.linear_dialog_contact;
      LinearLayout linearDialogContact = ViewBindings.findChildViewById(rootView, id);
      if (linearDialogContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_online_contact;
      TextView tvOnlineContact = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineContact == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException
      // here, after all lookups succeeded.
      return new DialogCommonBinding((FrameLayout) rootView, btnAgree, btnDisagree, etBookMark,
          frameEditMark, linearBtn, linearDialogContact, tvContactPhone, tvContent,
          tvOnlineContact, tvTitle, viewLine);
    }
    // Reached only by a break. For example, if btn_agree and btn_disagree are found but
    // et_book_mark is not, the message ends with the resource name of R.id.et_book_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
