/*
 * Binds layout_popup_report, a CardView holding a title, a description, a RecyclerView of report
 * types, and send and cancel buttons. All five are required and all are exposed as fields. inflate
 * builds the tree without attaching it, optionally adds it to parent, and hands the root to bind.
 * bind looks the children up by id and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class ReportPopupBinding {
  private final CardView rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton sendButton;

  /**
   * Only the RecyclerView itself is bound here; it shows no items until the caller gives it an
   * adapter and a layout manager.
   */
  public final RecyclerView reportTypeList;

  public final TextView descriptionText;

  public final TextView titleText;

  private ReportPopupBinding(CardView rootView, MaterialButton cancelButton,
      MaterialButton sendButton, RecyclerView reportTypeList, TextView descriptionText,
      TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
    this.reportTypeList = reportTypeList;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static ReportPopupBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  public static ReportPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the CardView itself rather than
    // parent; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_popup_report, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReportPopupBinding bind(View view) {
    int id;
    // Lookups go cancel, send, list, description, title; the id assigned before each one is what
    // the error path reports if that lookup yields null.
    missingId: {
      id = R.id.btn_cancel_report;
      MaterialButton cancelButton = (MaterialButton) ViewFinder.findView(view, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.btn_send_report;
      MaterialButton sendButton = (MaterialButton) ViewFinder.findView(view, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.rv_report_type;
      RecyclerView reportTypeList = (RecyclerView) ViewFinder.findView(view, id);
      if (reportTypeList == null) {
        break missingId;
      }
      id = R.id.tv_dialog_report_desc;
      TextView descriptionText = (TextView) ViewFinder.findView(view, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.tv_dialog_report_title;
      TextView titleText = (TextView) ViewFinder.findView(view, id);
      if (titleText == null) {
        break missingId;
      }
      // The passed view must be a CardView, or this cast throws ClassCastException after all five
      // children were found.
      return new ReportPopupBinding((CardView) view, cancelButton, sendButton, reportTypeList,
          descriptionText, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
