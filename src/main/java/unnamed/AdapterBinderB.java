/*
 * A home-screen widget of type "cities" whose view is a CircularRegularCityContainer created by
 * createView. The constructor passes the city listener to that view and installs a Glide image
 * request listener on it. That image listener calls the same listener's onFinished once per
 * request outcome, on failure as well as success. Callers therefore get one completion signal
 * whether or not the image loads.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.home.ui.CircularRegularCityContainer;
import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

public class AdapterBinderB extends BaseWidget<CircularRegularCityContainer, CityWidgetConfig> {

    @Override
    public CircularRegularCityContainer createView(Context context) {
        return new CircularRegularCityContainer(context);
    }


    public AdapterBinderB(Context context, CityWidgetListener listener) {
        super(context);
        getView().setListener(listener);
        // Both callbacks call onFinished, so a failed image load still ends whatever waits on this
        // widget.
        getView().setImageRequestListener(new RequestListener<Drawable>() {
            @Override public boolean onLoadFailed(GlideException e, Object model,
                                                  Target<Drawable> target, boolean isFirstResource) {
                listener.onFinished();
                // Returning false tells Glide the event was not consumed, so its normal target
                // handling still runs.
                return false;
            }

            @Override public boolean onResourceReady(Drawable resource, Object model,
                                                     Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onFinished();
                return false;
            }
        });
    }

    @Override
    public String getWidgetType() {
        return "cities";
    }
}
