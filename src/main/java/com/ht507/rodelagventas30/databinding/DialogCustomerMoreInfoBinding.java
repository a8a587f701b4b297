/*
 * Wraps one inflated dialog_customer_more_info view tree and exposes each required child view as a
 * typed, final field, so callers can reach views without doing their own id lookups. Instances
 * come only from the static methods. Both inflate overloads build the tree from the layout and
 * pass its root to bind. bind looks up every required id in a fixed order, then either calls the
 * private constructor with all the references or throws. Once built, a binding never changes which
 * views it points to.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ht507.rodelagventas30.R;

/**
 * ViewBinding asks only for getRoot; the rest of the public API is the three static factory
 * methods.
 */
public final class DialogCustomerMoreInfoBinding implements ViewBinding {
  /**
   * Top-level view of the tree, kept private and reachable only through getRoot. It is typed
   * ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the 48 public fields is non-null after construction. bind returns an instance only
   * after every lookup has found its view, and the fields are final, so they cannot be changed
   * later.
   */
  @NonNull
  public final Button btClose;

  /**
   * A ConstraintLayout nested below the root and distinct from rootView; it is looked up by id
   * like the other children.
   */
  @NonNull
  public final ConstraintLayout clCreditAvailable;

  /**
   * The 14 cv fields are MaterialCardView instances. Each lookup is typed by the local variable it
   * assigns, so if the layout changes one of these views to another class, a ClassCastException is
   * thrown at that lookup.
   */
  @NonNull
  public final MaterialCardView cvAccount;

  @NonNull
  public final MaterialCardView cvAddress;

  @NonNull
  public final MaterialCardView cvClass;

  @NonNull
  public final MaterialCardView cvCreditAvailable;

  @NonNull
  public final MaterialCardView cvDeviceID;

  @NonNull
  public final MaterialCardView cvEmail;

  @NonNull
  public final MaterialCardView cvLastTransaction;

  @NonNull
  public final MaterialCardView cvMinimumPayment;

  @NonNull
  public final MaterialCardView cvName;

  @NonNull
  public final MaterialCardView cvPhone;

  @NonNull
  public final MaterialCardView cvPriceType;

  @NonNull
  public final MaterialCardView cvSalesRep;

  @NonNull
  public final MaterialCardView cvSalesRepID;

  @NonNull
  public final MaterialCardView cvType;

  /**
   * The 32 TextView fields follow; bind fetches them in the same order they are declared here.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCreditAvailable;

  @NonNull
  public final TextView tvDeviceID;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLastTransaction;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvMinimumPayment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvSalesRep;

  @NonNull
  public final TextView tvSalesRepID;

  @NonNull
  public final TextView tvTAccount;

  @NonNull
  public final TextView tvTAddress;

  @NonNull
  public final TextView tvTClass;

  @NonNull
  public final TextView tvTCreditAvailable;

  @NonNull
  public final TextView tvTDeviceID;

  @NonNull
  public final TextView tvTEmail;

  @NonNull
  public final TextView tvTLastTransaction;

  @NonNull
  public final TextView tvTMinimumPayment;

  @NonNull
  public final TextView tvTName;

  @NonNull
  public final TextView tvTPhone;

  @NonNull
  public final TextView tvTPriceType;

  @NonNull
  public final TextView tvTSalesRep;

  @NonNull
  public final TextView tvTSalesRepID;

  @NonNull
  public final TextView tvTType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCredit;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so that only bind can create an instance, after it has checked every view. Arguments
   * are matched by position, and many share the type TextView or MaterialCardView, so swapping two
   * of them in bind's call would compile and wire the wrong views. Adding a view therefore needs a
   * field, a parameter, an assignment, a lookup in bind and an argument, all in matching
   * positions.
   */
  private DialogCustomerMoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClose,
      @NonNull ConstraintLayout clCreditAvailable, @NonNull MaterialCardView cvAccount,
      @NonNull MaterialCardView cvAddress, @NonNull MaterialCardView cvClass,
      @NonNull MaterialCardView cvCreditAvailable, @NonNull MaterialCardView cvDeviceID,
      @NonNull MaterialCardView cvEmail, @NonNull MaterialCardView cvLastTransaction,
      @NonNull MaterialCardView cvMinimumPayment, @NonNull MaterialCardView cvName,
      @NonNull MaterialCardView cvPhone, @NonNull MaterialCardView cvPriceType,
      @NonNull MaterialCardView cvSalesRep, @NonNull MaterialCardView cvSalesRepID,
      @NonNull MaterialCardView cvType, @NonNull TextView tvAccount, @NonNull TextView tvAddress,
      @NonNull TextView tvClass, @NonNull TextView tvCreditAvailable, @NonNull TextView tvDeviceID,
      @NonNull TextView tvEmail, @NonNull TextView tvLastTransaction, @NonNull TextView tvLine,
      @NonNull TextView tvLine2, @NonNull TextView tvMinimumPayment, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPriceType, @NonNull TextView tvSalesRep,
      @NonNull TextView tvSalesRepID, @NonNull TextView tvTAccount, @NonNull TextView tvTAddress,
      @NonNull TextView tvTClass, @NonNull TextView tvTCreditAvailable,
      @NonNull TextView tvTDeviceID, @NonNull TextView tvTEmail,
      @NonNull TextView tvTLastTransaction, @NonNull TextView tvTMinimumPayment,
      @NonNull TextView tvTName, @NonNull TextView tvTPhone, @NonNull TextView tvTPriceType,
      @NonNull TextView tvTSalesRep, @NonNull TextView tvTSalesRepID, @NonNull TextView tvTType,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCredit, @NonNull TextView tvType) {
    // Plain reference assignments with no checks, because bind has already rejected nulls.
    this.rootView = rootView;
    this.btClose = btClose;
    this.clCreditAvailable = clCreditAvailable;
    this.cvAccount = cvAccount;
    this.cvAddress = cvAddress;
    this.cvClass = cvClass;
    this.cvCreditAvailable = cvCreditAvailable;
    this.cvDeviceID = cvDeviceID;
    this.cvEmail = cvEmail;
    this.cvLastTransaction = cvLastTransaction;
    this.cvMinimumPayment = cvMinimumPayment;
    this.cvName = cvName;
    this.cvPhone = cvPhone;
    this.cvPriceType = cvPriceType;
    this.cvSalesRep = cvSalesRep;
    this.cvSalesRepID = cvSalesRepID;
    this.cvType = cvType;
    this.tvAccount = tvAccount;
    this.tvAddress = tvAddress;
    this.tvClass = tvClass;
    this.tvCreditAvailable = tvCreditAvailable;
    this.tvDeviceID = tvDeviceID;
    this.tvEmail = tvEmail;
    this.tvLastTransaction = tvLastTransaction;
    this.tvLine = tvLine;
    this.tvLine2 = tvLine2;
    this.tvMinimumPayment = tvMinimumPayment;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPriceType = tvPriceType;
    this.tvSalesRep = tvSalesRep;
    this.tvSalesRepID = tvSalesRepID;
    this.tvTAccount = tvTAccount;
    this.tvTAddress = tvTAddress;
    this.tvTClass = tvTClass;
    this.tvTCreditAvailable = tvTCreditAvailable;
    this.tvTDeviceID = tvTDeviceID;
    this.tvTEmail = tvTEmail;
    this.tvTLastTransaction = tvTLastTransaction;
    this.tvTMinimumPayment = tvTMinimumPayment;
    this.tvTName = tvTName;
    this.tvTPhone = tvTPhone;
    this.tvTPriceType = tvTPriceType;
    this.tvTSalesRep = tvTSalesRep;
    this.tvTSalesRepID = tvTSalesRepID;
    this.tvTType = tvTType;
    this.tvTitle = tvTitle;
    this.tvTitleCredit = tvTitleCredit;
    this.tvType = tvType;
  }

  /**
   * Returns the exact root given to bind, narrowed from View to ConstraintLayout through Java's
   * covariant return type; this is the view callers attach when they show the tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_ attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static DialogCustomerMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called directly;
   * a null parent there throws NullPointerException.
   */
  @NonNull
  public static DialogCustomerMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned View is the
    // layout's own root. With true, LayoutInflater would return the parent instead, and bind would
    // look up ids on the wrong view. Passing parent still lets the root's layout params be built
    // for it.
    View root = inflater.inflate(R.layout.dialog_customer_more_info, parent, false);
    // Attaching happens before bind, so a missing view throws only after root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be a ConstraintLayout. Because the
   * cast runs only after all lookups succeed, a missing child throws NullPointerException before a
   * wrong root type can throw ClassCastException.
   */
  @NonNull
  public static DialogCustomerMoreInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block ends normally only through break, because the success path returns inside it, so
    // the code after the block is the failure path. id is declared outside the block so it can
    // still be read there.
    missingId: {
      // Each step sets id before its lookup, so at a break id names the view that was not found.
      // Lookups stop at the first miss: if tvEmail were absent, id would hold R.id.tvEmail and no
      // later view would be searched.
      id = R.id.btClose;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.clCreditAvailable;
      ConstraintLayout clCreditAvailable = ViewBindings.findChildViewById(rootView, id);
      if (clCreditAvailable == null) {
        break missingId;
      }

      id = R.id.cvAccount;
      MaterialCardView cvAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvAccount == null) {
        break missingId;
      }

      id = R.id.cvAddress;
      MaterialCardView cvAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cvClass;
      MaterialCardView cvClass = ViewBindings.findChildViewById(rootView, id);
      if (cvClass == null) {
        break missingId;
      }

      id = R.id.cvCreditAvailable;
      MaterialCardView cvCreditAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cvCreditAvailable == null) {
        break missingId;
      }

      id = R.id.cvDeviceID;
      MaterialCardView cvDeviceID = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceID == null) {
        break missingId;
      }

      id = R.id.cvEmail;
      MaterialCardView cvEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvEmail == null) {
        break missingId;
      }

      id = R.id.cvLastTransaction;
      MaterialCardView cvLastTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cvLastTransaction == null) {
        break missingId;
      }

      id = R.id.cvMinimumPayment;
      MaterialCardView cvMinimumPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvMinimumPayment == null) {
        break missingId;
      }

      id = R.id.cvName;
      MaterialCardView cvName = ViewBindings.findChildViewById(rootView, id);
      if (cvName == null) {
        break missingId;
      }

      id = R.id.cvPhone;
      MaterialCardView cvPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.cvPriceType;
      MaterialCardView cvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (cvPriceType == null) {
        break missingId;
      }

      id = R.id.cvSalesRep;
      MaterialCardView cvSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (cvSalesRep == null) {
        break missingId;
      }

      id = R.id.cvSalesRepID;
      MaterialCardView cvSalesRepID = ViewBindings.findChildViewById(rootView, id);
      if (cvSalesRepID == null) {
        break missingId;
      }

      id = R.id.cvType;
      MaterialCardView cvType = ViewBindings.findChildViewById(rootView, id);
      if (cvType == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvCreditAvailable;
      TextView tvCreditAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAvailable == null) {
        break missingId;
      }

      id = R.id.tvDeviceID;
      TextView tvDeviceID = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceID == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLastTransaction;
      TextView tvLastTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTransaction == null) {
        break missingId;
      }

      // tvLine and tvLine2 are required like the rest; removing either from the layout makes bind
      // throw rather than leave a field null.
      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvMinimumPayment;
      TextView tvMinimumPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumPayment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPriceType;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tvSalesRep;
      TextView tvSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesRep == null) {
        break missingId;
      }

      id = R.id.tvSalesRepID;
      TextView tvSalesRepID = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesRepID == null) {
        break missingId;
      }

      id = R.id.tvTAccount;
      TextView tvTAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTAccount == null) {
        break missingId;
      }

      id = R.id.tvTAddress;
      TextView tvTAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTAddress == null) {
        break missingId;
      }

      id = R.id.tvTClass;
      TextView tvTClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTClass == null) {
        break missingId;
      }

      id = R.id.tvTCreditAvailable;
      TextView tvTCreditAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTCreditAvailable == null) {
        break missingId;
      }

      id = R.id.tvTDeviceID;
      TextView tvTDeviceID = ViewBindings.findChildViewById(rootView, id);
      if (tvTDeviceID == null) {
        break missingId;
      }

      id = R.id.tvTEmail;
      TextView tvTEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTEmail == null) {
        break missingId;
      }

      id = R.id.tvTLastTransaction;
      TextView tvTLastTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTLastTransaction == null) {
        break missingId;
      }

      id = R.id.tvTMinimumPayment;
      TextView tvTMinimumPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTMinimumPayment == null) {
        break missingId;
      }

      id = R.id.tvTName;
      TextView tvTName = ViewBindings.findChildViewById(rootView, id);
      if (tvTName == null) {
        break missingId;
      }

      id = R.id.tvTPhone;
      TextView tvTPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTPhone == null) {
        break missingId;
      }

      id = R.id.tvTPriceType;
      TextView tvTPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvTPriceType == null) {
        break missingId;
      }

      id = R.id.tvTSalesRep;
      TextView tvTSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvTSalesRep == null) {
        break missingId;
      }

      id = R.id.tvTSalesRepID;
      TextView tvTSalesRepID = ViewBindings.findChildViewById(rootView, id);
      if (tvTSalesRepID == null) {
        break missingId;
      }

      id = R.id.tvTType;
      TextView tvTType = ViewBindings.findChildViewById(rootView, id);
      if (tvTType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCredit;
      TextView tvTitleCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCredit == null) {
        break missingId;
      }

      // Last lookup; past it every local is non-null and the constructor can run.
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens here, after all lookups succeed; this argument list
      // must keep the constructor's parameter order exactly.
      return new DialogCustomerMoreInfoBinding((ConstraintLayout) rootView, btClose,
          clCreditAvailable, cvAccount, cvAddress, cvClass, cvCreditAvailable, cvDeviceID, cvEmail,
          cvLastTransaction, cvMinimumPayment, cvName, cvPhone, cvPriceType, cvSalesRep,
          cvSalesRepID, cvType, tvAccount, tvAddress, tvClass, tvCreditAvailable, tvDeviceID,
          tvEmail, tvLastTransaction, tvLine, tvLine2, tvMinimumPayment, tvName, tvPhone,
          tvPriceType, tvSalesRep, tvSalesRepID, tvTAccount, tvTAddress, tvTClass,
          tvTCreditAvailable, tvTDeviceID, tvTEmail, tvTLastTransaction, tvTMinimumPayment, tvTName,
          tvTPhone, tvTPriceType, tvTSalesRep, tvTSalesRepID, tvTType, tvTitle, tvTitleCredit,
          tvType);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, for example
    // com.ht507.rodelagventas30:id/tvEmail when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned, so catching this leaves no partial binding to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
