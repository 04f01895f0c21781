/*
 * Builds and fills the view for a modal in-app message. f inflates the modal layout and binds its
 * views to fields. Only when the message type is MODAL does it show or hide the image, title, body
 * and action button according to whether their data is present, then wire the action listener from
 * the given map and the dismiss listener. f returns a layout listener that shrinks the image when
 * the body does not fit. b(), d() and e() return fields set in f, so they return null until f has
 * run.
 */
package inappmessage.view;

import L4.k;

import M4.c_2;
import M4.d_2;

import V4.h_2;
import V4.i_2;
import V4.l_2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamRelativeLayout;
import com.google.firebase.inappmessaging.model.MessageType;
import com.ralbevio.launcher.R;

import java.util.HashMap;

public final class ModalView extends c_2 {
    public Button button;
    public ViewGroup bodyContainer;
    public ScrollView scrollView;
    public View dismissView;
    public ImageView imageView;
    public TextView bodyView;
    public TextView titleView;
    public FiamRelativeLayout modalLayout;
    // Returned by f() for the caller to add to the view tree: after a layout in which the body's
    // scroll view cannot show the whole body, the image gives up the hidden height.
    public d_2 viewHolder = () -> {
        // For a body 900 px tall in a 700 px scroll view, hidden is 200, so an image 500 px tall
        // gets a max height of 300.
        int hidden = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
        if (hidden > 0) {
            // Math.max keeps the limit at zero or above when the hidden part is taller than the
            // image.
            imageView.setMaxHeight(Math.max(0, imageView.getHeight() - hidden));
        }
    };
    public i_2 modalMessage;

    public ModalView(k config, LayoutInflater inflater, h_2 message) {
        super(config, inflater, message);
    }

    @Override
    public final View b() {
        return bodyContainer;
    }

    @Override
    public final ImageView d() {
        return imageView;
    }

    @Override
    public final k a() {
        return b;
    }

    @Override
    public final ViewGroup e() {
        return modalLayout;
    }

    @Override
    public final ViewTreeObserver.OnGlobalLayoutListener f(HashMap map, a2.a_2 dismissListener) {
        // Inflated with a null parent; the root is not attached to any view here.
        View root = this.c.inflate(R.layout.inapp_message_modal, null);
        this.scrollView = root.findViewById(R.id.modal_body_scroll);
        this.button = root.findViewById(R.id.modal_action_button);
        this.dismissView = root.findViewById(R.id.modal_collapse_button);
        this.imageView = root.findViewById(R.id.modal_image_view);
        this.bodyView = root.findViewById(R.id.modal_message_body);
        this.titleView = root.findViewById(R.id.modal_message_title);
        this.modalLayout = root.findViewById(R.id.modal_root);
        this.bodyContainer = root.findViewById(R.id.modal_content_root);
        h_2 message = this.a;
        // For any other message type the views stay as inflated, and f still returns the listener.
        if (message.a.equals(MessageType.MODAL)) {
            i_2 modal = (i_2) message;
            this.modalMessage = modal;
            V4.f_2 imageData = modal.e;
            // This only sets the image view's visibility; f sets no image content.
            if (imageData == null || TextUtils.isEmpty(imageData.a)) {
                this.imageView.setVisibility(View.GONE);
            } else {
                this.imageView.setVisibility(View.VISIBLE);
            }
            l_2 title = this.modalMessage.c;
            // With no title object, the title view keeps its inflated visibility and color.
            if (title != null) {
                String titleText = title.a;
                if (TextUtils.isEmpty(titleText)) {
                    this.titleView.setVisibility(View.GONE);
                } else {
                    this.titleView.setVisibility(View.VISIBLE);
                    this.titleView.setText(titleText);
                }
                String titleColor = title.b;
                // The title color is applied only when one is given; an empty value keeps the
                // layout's color.
                if (!TextUtils.isEmpty(titleColor)) {
                    this.titleView.setTextColor(Color.parseColor(titleColor));
                }
            }
            l_2 body = this.modalMessage.d;
            if (body == null || TextUtils.isEmpty(body.a)) {
                this.scrollView.setVisibility(View.GONE);
                this.bodyView.setVisibility(View.GONE);
            } else {
                this.scrollView.setVisibility(View.VISIBLE);
                this.bodyView.setVisibility(View.VISIBLE);
                // A body with text must carry a color string that Color.parseColor accepts, since
                // the value is parsed with no check.
                this.bodyView.setTextColor(Color.parseColor(body.b));
                this.bodyView.setText(body.a);
            }
            V4.a_2 action = this.modalMessage.f;
            // The button is hidden unless the action and the nested value action.b.a.a are present
            // and non-empty.
            if (action == null || action.b == null || TextUtils.isEmpty(action.b.a.a)) {
                this.button.setVisibility(View.GONE);
            } else {
                c_2.h(this.button, action.b);
                View view = this.button;
                // The listener is looked up by the action object, so the map must be keyed by an
                // equal object; a missing key sets a null listener.
                View.OnClickListener onClickListener = (View.OnClickListener) map.get(this.modalMessage.f);
                if (view != null) {
                    view.setOnClickListener(onClickListener);
                }
                this.button.setVisibility(View.VISIBLE);
            }
            ImageView imageView = this.imageView;
            k config = this.b;
            // Both limits come from the config passed to the constructor, and the returned
            // listener may lower the max height further after layout.
            imageView.setMaxHeight(config.b());
            this.imageView.setMaxWidth(config.c());
            this.dismissView.setOnClickListener(dismissListener);
            // The same listener serves the collapse button and dismissal through the layout.
            this.modalLayout.setDismissListener(dismissListener);
            c_2.g(this.bodyContainer, this.modalMessage.g);
        }
        return this.viewHolder;
    }
}
