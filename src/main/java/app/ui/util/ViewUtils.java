/*
 * Loads images into ImageViews through Glide, and writes formatted dates, durations, numbers,
 * colors and outlines onto views. Image loads funnel through two private loaders, one with
 * optional rounded corners and one with a circle crop. Each first needs a live current activity
 * from ActivityStack, which is also the Glide scope, and clears the view's earlier request. The
 * public CDN variants prefix each url with ApiUtil's address. A url containing "http" is loaded as
 * a Uri, any other non-empty url as a local file, and an empty or null one falls back to the
 * drawable id. The date helpers parse yyyy-MM-dd HH:mm:ss strings and write relative or
 * dotted-date text, or an empty string when parsing fails.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fensatra.gartevex.application.GartevexApplication;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import app.ActivityStack;
import app.apiutil.ApiUtil;
import app.datetime.DateTimeUtils;
import app.device.util.DisplayUtils;
import app.res.DrawableRes;
import app.res.StringResources;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Holds only static helpers and no fields, so any state it reads, such as the current activity and
 * the base address, comes from ActivityStack and ApiUtil at call time.
 */
public class ViewUtils {

    /**
     * Picks one Glide request from three inputs. The first is where url points: empty, containing
     * "http", or anything else as a file path. The second is which fallback exists: drawableId,
     * with -1 meaning none, or errorDrawable. The third is whether radius is non-zero, in which
     * case RoundedCorners rounds the bitmap by radius pixels. The listener may be null. No
     * placeholder is set, so after clearing, the view stays empty until a result or error image
     * arrives.
     */
    private static void loadImage(ImageView view, String url, int drawableId, Drawable errorDrawable, RequestListener<Drawable> listener, int radius) {
        // Glide.with is given the current activity, so the load is skipped when there is none or
        // it is destroyed, since Glide refuses to start a request for a destroyed activity.
        if (ActivityStack.Companion.getInstance().getCurrentActivity() == null) {
            return;
        }

        if (ActivityStack.Companion.getInstance().getCurrentActivity().isDestroyed()) {
            return;
        }

        // Cancels any earlier request on this view before starting a new one, so a slow earlier
        // load cannot land over the new image. It also runs in the cases below that start no
        // request, which leaves the view cleared.
        clearLoadImage(view);

        // 전달받은 리스너로 결과를 넘기고 false를 반환해 Glide 기본 처리를 유지
        RequestListener<Drawable> forwardingListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadFailed(glideException, model, target, isFirstResource);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                }
                return false;
            }
        };


        // url이 없는 경우
        if (url == null || url.length() == 0) {
            // With no url, the drawable id itself becomes the image. If it is also -1, nothing is
            // loaded and the listener is never called.
            if (drawableId != -1) {
                // A radius of 0 means square corners, so the transform is applied only for
                // non-zero values; radius 16, for example, rounds each corner of the bitmap with a
                // 16-pixel radius.
                if (radius != 0) {
                    Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                            .load(drawableId)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                            .listener(forwardingListener)
                            .into(view);
                } else {
                    Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                            .load(drawableId)
                            .listener(forwardingListener)
                            .into(view);
                }
            }
        } else {
            // 외부 경로
            if (url.contains("http")) {
                // 에러 디드로어블이 잆는 경우
                if (drawableId == -1 && errorDrawable == null) {
                    // Neither fallback is set, so a failed request leaves the view empty after the
                    // listener has seen the failure.
                    if (radius != 0) {
                        Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                .load(Uri.parse(url))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                                .listener(forwardingListener)
                                .into(view);
                    } else {
                        Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                .load(Uri.parse(url))
                                .listener(forwardingListener)
                                .into(view);
                    }
                }  // 에러 디드로어블이 있는 경우
                else {
                    // When both fallbacks are given, errorDrawable wins and drawableId is ignored;
                    // drawableId is used only when errorDrawable is null.
                    if (errorDrawable != null) {
                        if (radius != 0) {
                            Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                    .load(Uri.parse(url))
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                                    .listener(forwardingListener)
                                    .error(errorDrawable)
                                    .into(view);
                        } else {
                            Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                    .load(Uri.parse(url))
                                    .listener(forwardingListener)
                                    .error(errorDrawable)
                                    .into(view);
                        }
                    } else {
                        if (radius != 0) {
                            Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                    .load(Uri.parse(url))
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                                    .listener(forwardingListener)
                                    .error(drawableId)
                                    .into(view);
                        } else {
                            Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                    .load(Uri.parse(url))
                                    .listener(forwardingListener)
                                    .error(drawableId)
                                    .into(view);
                        }
                    }
                }
            }
            // 내부 경로
            else {
                // Any non-empty url without "http" in it is treated as a filesystem path, and its
                // existence is checked on the calling thread before Glide is involved.
                File currentFile = new File(url);
                // A path that does not exist starts no request, so neither fallback nor the
                // listener is used and the view stays cleared.
                if (currentFile.exists()) {
                    // 에러 디드로어블이 없는 경우
                    if (drawableId == -1 && errorDrawable == null) {
                        if (radius != 0) {
                            Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                    .load(currentFile)
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                                    .listener(forwardingListener)
                                    .into(view);
                        } else {
                            Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                    .load(currentFile)
                                    .listener(forwardingListener)
                                    .into(view);
                        }
                    } else {
                        if (errorDrawable != null) {
                            if (radius != 0) {
                                Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                        .load(currentFile)
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                                        .listener(forwardingListener)
                                        .error(errorDrawable)
                                        .into(view);
                            } else {
                                Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                        .load(currentFile)
                                        .listener(forwardingListener)
                                        .error(errorDrawable)
                                        .into(view);
                            }
                        } else {
                            if (radius != 0) {
                                Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                        .load(currentFile)
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                                        .listener(forwardingListener)
                                        .error(drawableId)
                                        .into(view);
                            } else {
                                Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                        .load(currentFile)
                                        .listener(forwardingListener)
                                        .error(drawableId)
                                        .into(view);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same url and fallback rules as loadImage but applies Glide's circle crop in
     * every branch instead of rounded corners, including to the drawable loaded when url is empty.
     */
    private static void loadCircleImage(ImageView view, String url, int drawableId, Drawable errorDrawable, RequestListener<Drawable> listener) {

        // Same guard as loadImage: a missing or destroyed current activity means nothing is
        // cleared or loaded.
        if (ActivityStack.Companion.getInstance().getCurrentActivity() == null) {
            return;
        }

        if (ActivityStack.Companion.getInstance().getCurrentActivity().isDestroyed()) {
            return;
        }

        clearLoadImage(view);

        // 전달받은 리스너로 결과를 넘기고 false를 반환해 Glide 기본 처리를 유지
        RequestListener<Drawable> forwardingListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadFailed(glideException, model, target, isFirstResource);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                }
                return false;
            }
        };

        // url이 없는 경우
        if (url == null || url.length() == 0) {
            if (drawableId != -1) {
                Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                        .load(drawableId)
                        .listener(forwardingListener)
                        .apply(RequestOptions.circleCropTransform())
                        .into(view);
            }
        } else {
            // 외부 경로
            if (url.contains("http")) {
                // 에러 디드로어블이 잆는 경우
                if (drawableId == -1 && errorDrawable == null) {
                    Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                            .load(Uri.parse(url))
                            .listener(forwardingListener)
                            .apply(RequestOptions.circleCropTransform())
                            .into(view);
                }  // 에러 디드로어블이 있는 경우
                else {
                    // 에러로 넣어준 Drawable 이 있는 경우
                    if (errorDrawable != null) {

                        // The error image is used as given; Glide transforms only the loaded
                        // resource, so a square error drawable shows without the circle crop.
                        Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                .load(Uri.parse(url))
                                .listener(forwardingListener)
                                .error(errorDrawable)
                                .apply(RequestOptions.circleCropTransform())
                                .into(view);
                    } else {
                        Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                .load(Uri.parse(url))
                                .listener(forwardingListener)
                                .error(drawableId)
                                .apply(RequestOptions.circleCropTransform())
                                .into(view);
                    }
                }
            }
            // 내부 경로
            else {
                File currentFile = new File(url);
                // As in loadImage, a missing file starts no request and leaves the view cleared.
                if (currentFile.exists()) {
                    // 에러 디드로어블이 없는 경우
                    if (drawableId == -1 && errorDrawable == null) {
                        Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                .load(currentFile)
                                .listener(forwardingListener)
                                .apply(RequestOptions.circleCropTransform())
                                .into(view);
                    } else {
                        if (errorDrawable != null) {
                            Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                    .load(currentFile)
                                    .listener(forwardingListener)
                                    .error(errorDrawable)
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(view);
                        } else {
                            Glide.with(ActivityStack.Companion.getInstance().getCurrentActivity())
                                    .load(currentFile)
                                    .listener(forwardingListener)
                                    .error(drawableId)
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels Glide's request on img and releases its resource. The current activity must be a
     * FragmentActivity; a null activity or another activity type throws, and the exception is
     * swallowed so the call does nothing.
     */
    public static void clearLoadImage(ImageView img) {
        try {
            Glide.with((FragmentActivity) Objects.requireNonNull(ActivityStack.Companion.getInstance().getCurrentActivity())).clear(img);
        } catch (Exception ignored) {
        }
    }

    /**
     * Joins ApiUtil's address and url by plain string concatenation, so url must be the part that
     * follows the address; a null url appends the text "null". No listener is attached.
     */
    public static void loadCirCleImageFromCdn(ImageView img, String url, int drawableId, Drawable errorDrawable){
        loadCircleImage(img, ApiUtil.Companion.getInstance().getAddress()+ url, drawableId, errorDrawable, null);
    }

    /**
     * Rounded-corner variant: same concatenation as loadCirCleImageFromCdn, with radius passed on
     * to loadImage in pixels.
     */
    public static void loadImageFromCdn(ImageView imageView, String url, int drawableId, Drawable errorDrawable, int radius) {
        loadImage(imageView, ApiUtil.Companion.getInstance().getAddress() + url, drawableId, errorDrawable, null, radius);
    }

    /**
     * Loads url exactly as given, with no address prefix, square corners and the caller's
     * listener, which may be null.
     */
    public static void loadImageFromOutSideWithCallBack(ImageView imageView, String url, int drawableId, Drawable errorDrawable, RequestListener<Drawable> listener) {
        loadImage(imageView, url, drawableId, errorDrawable, listener, 0);
    }

    /**
     * Same as the overload above but with radius passed on; radius 0 makes the two identical.
     */
    public static void loadImageFromOutSideWithCallBack(ImageView imageView, String url, int drawableId, Drawable errorDrawable, RequestListener<Drawable> listener, int radius) {
        loadImage(imageView, url, drawableId, errorDrawable, listener, radius);
    }

    /**
     * Same as the radius overload with radius 0, so corners stay square.
     */
    public static void loadImageFromCdn(ImageView imageView, String url, int drawableId, Drawable errorDrawable) {
        loadImage(imageView, ApiUtil.Companion.getInstance().getAddress() + url, drawableId, errorDrawable, null, 0);
    }

    /**
     * The same CDN load with its options given as an ImageOptions: a circle crop or not, and the
     * placeholder.
     */
    public static void loadImageFromCdn(ImageView imageView, String url, image.ImageOptions options, Drawable errorDrawable) {
        // The circle path is checked first; the other path uses square corners, so no rounding
        // radius reaches loadImage from here.
        if (options.isCircle()) {
            loadCirCleImageFromCdn(imageView, url, options.getPlaceholderId(), errorDrawable);
        } else {
            loadImageFromCdn(imageView, url, options.getPlaceholderId(), errorDrawable);
        }
    }

    /**
     * Loads url as a Bitmap into a caller-supplied CustomTarget instead of a view. The request is
     * scoped to context rather than the current activity, and nothing is cleared first. Exceptions
     * thrown while building the request are swallowed; later load results reach the target's own
     * callbacks.
     */
    public static void loadImageWithTarget(Context context, String url, final CustomTarget<Bitmap> listener) {
        try {
            Uri parseUrl = Uri.parse(url);

            // A url with no scheme, such as "img/a.png", is treated as relative and prefixed with
            // ApiUtil's address; one that already has a scheme is used unchanged.
            if (parseUrl.getScheme() == null) {
                url = ApiUtil.Companion.getInstance().getAddress() + url;
            }

            // Parses url again because the earlier Uri was built from the string before any prefix
            // was added.
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(url))
                    .into(listener);


        } catch (Exception ignored) {
        }
    }

    /**
     * Same as the overload above, except the drawableId image is delivered to the target when the
     * load fails.
     */
    public static void loadImageWithTarget(Context context, String url, int drawableId, final CustomTarget<Bitmap> listener) {
        try {
            Uri parseUrl = Uri.parse(url);

            if (parseUrl.getScheme() == null) {
                url = ApiUtil.Companion.getInstance().getAddress() + url;
            }

            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(url))
                    .error(drawableId)
                    .into(listener);

        } catch (Exception ignored) {
        }
    }

    /**
     * topMarginDp is in dp and is converted to px, rounded, by DisplayUtils.convertDpToPx. Views
     * with no layout params, or params without margins, are left unchanged.
     */
    public static void setLayoutMarginTop(View view, int topMarginDp) {
        // With no layout params there are no margins to edit, so the call does nothing rather than
        // creating params.
        if (view.getLayoutParams() == null) {
            return;
        }

        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.convertDpToPx(topMarginDp);
        // Setting the params object back, though it was edited in place, makes the view request a
        // new layout so the new margin takes effect.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Writes value as text formatted by ApiUtil's formatTenThousand; the exact format is decided
     * there.
     */
    public static void sporkitextnumber(TextView view, long value) {
        view.setText(ApiUtil.Companion.getInstance().formatTenThousand(value));
    }

    /**
     * Shows the checked or unchecked 18px checkbox drawable. value is a boxed Boolean, so null
     * throws a NullPointerException when unboxed.
     */
    public static void newsexceptionphotobg(ImageView image,Boolean value) {
        if (value) {
            image.setImageResource(DrawableRes.btn_checkbox_on_18_px);
        } else {
            image.setImageResource(DrawableRes.btn_checkbox_off_18_px);
        }
    }


    /**
     * Writes a relative time when date falls on the current calendar day, and the dotted
     * yyyy.MM.dd date otherwise. date must match yyyy-MM-dd HH:mm:ss; null or unparseable input
     * ends in the catch and clears the text.
     */
    public static void topastcontents(TextView view, String date) {
        try {
            long curDate = DateTimeUtils.Companion.getNowMillis();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d_date;

            d_date = dateFormat.parse(date);


            long convertDate = d_date.getTime();

            DateTimeUtils.Companion dateTimeUtilsCompanion = DateTimeUtils.Companion;

            // Days are compared by formatting both timestamps to the day. So 23:59 the day before
            // and 00:01 today differ, and the result is a date, not a minutes-ago text.
            if(!dateTimeUtilsCompanion.formatTimestamp(curDate, "yyyy.MM.dd").equals(dateTimeUtilsCompanion.formatTimestamp(convertDate, "yyyy.MM.dd"))){
                view.setText(dateTimeUtilsCompanion.formatTimestamp(convertDate, "yyyy.MM.dd"));
                return;
            }

            long diffTime;

            // Whole seconds between now and date, truncated toward zero by integer division; a
            // date later than now gives a negative value.
            diffTime = (curDate - convertDate) / 1000;

            String msg;

            // Exactly 0 seconds uses a string looked up by name through the application instance
            // rather than a StringResources id. Any negative difference passes the next check,
            // because it is below 60.
            if (diffTime == 0) {
                msg = GartevexApplication.instance.getStringResourceByName("format_just_moment");
            } else if (diffTime < 60) {
                msg = String.format(view.getContext().getResources().getString(StringResources.format_ago_sec), diffTime);

            } else if ((diffTime = (diffTime / 60)) < 60) {
                // Each later condition divides diffTime in place before comparing, so the
                // formatted value is already in that branch's unit. For example, 7,500 seconds
                // becomes 125 minutes, fails the minutes check, then becomes 2 hours.
                msg = String.format(view.getContext().getResources().getString(StringResources.format_ago_min), diffTime);
            } else if ((diffTime = (diffTime / 60)) < 24) {
                msg = String.format(view.getContext().getResources().getString(StringResources.format_ago_hour), diffTime);

            } else {
                // Reached only when the hour count is 24 or more.
                msg = dateTimeUtilsCompanion.formatTimestamp(convertDate, "yyyy.MM.dd");
            }

            view.setText(msg);
        } catch (Exception E) {
            view.setText("");
        }
    }


    /**
     * Writes relative text with no same-day check, stepping from seconds up to years by repeated
     * integer division. Months count as 30 days and years as 12 such months, so 400 days becomes
     * 13 months and then 1 year. Null or unparseable input clears the text.
     */
    public static void topastcomment(TextView view, String date) {
        try {
            long curDate = DateTimeUtils.Companion.getNowMillis();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d_date;

            d_date = dateFormat.parse(date);


            long convertDate = d_date.getTime();

            long diffTime;

            diffTime = (curDate - convertDate) / 1000;

            String msg;


            // There is no separate just-now text here; 0 seconds and any negative difference both
            // use the seconds format.
            if (diffTime < 60) { // sec
                msg = String.format(view.getContext().getResources().getString(StringResources.format_ago_sec), diffTime);

            } else if ((diffTime = (diffTime / 60)) < 60) {//min
                msg = String.format(view.getContext().getResources().getString(StringResources.format_ago_min), diffTime);
            } else if ((diffTime = (diffTime / 60)) < 24) {//hour
                msg = String.format(view.getContext().getResources().getString(StringResources.format_ago_hour), diffTime);

            } else if ((diffTime = (diffTime / 24)) < 30) {//day
                msg = String.format(view.getContext().getResources().getString(StringResources.format_ago_day), diffTime);
            } else if ((diffTime = (diffTime / 30)) < 12) {//month
                msg = String.format(view.getContext().getResources().getString(StringResources.format_ago_month), diffTime);
            } else {//year
                // diffTime already holds months at this point. The last division by 12 happens
                // only inside the call, so the variable keeps the month count.
                msg = String.format(view.getContext().getResources().getString(StringResources.format_ago_year), diffTime / 12);
            }

            view.setText(msg);
        } catch (Exception E) {
            view.setText("");
        }
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss string to yyyy.MM.dd through its timestamp, dropping the
     * time. Null or unparseable input clears the text.
     */
    public static void yyyyMMddHHmmSSToyyyyMMdd(TextView view, String date) {
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date parsedDate;

            parsedDate = dateFormat.parse(date);

            view.setText(DateTimeUtils.Companion.formatTimestamp(parsedDate.getTime(), "yyyy.MM.dd"));
        } catch (Exception e) {
            view.setText("");
        }

    }

    /**
     * Formats a count of seconds as mm:ss, or hh:mm:ss when there is at least one hour, padding
     * each part below 10 with a leading zero. For example, 3725 is 1 hour, 2 minutes and 5
     * seconds, written 01:02:05, while 125 gives 02:05.
     */
    public static void secToHourMinSec(TextView view, long sec) {

        // Hours are neither capped at 24 nor limited to two digits, so 360000 seconds gives
        // 100:00:00.
        long hour = sec / 3600;
        long min = (sec % 3600) / 60;
        // sec % 60 equals (sec % 3600) % 60, so taking it straight from sec gives the same
        // seconds.
        long s = (sec % 60);

        String hourStr = "";
        String minStr = "";
        String secStr = "";

        if (hour > 0) {
            hourStr = hour < 10 ? "0" + hour + ":" : hour + ":";
        }

        minStr = min < 10 ? "0" + min + ":" : min + ":";
        secStr = s < 10 ? "0" + s : "" + s;

        view.setText(hourStr + minStr + secStr);
    }

    /**
     * value is read as scale-independent pixels, so the size follows the user's font scale
     * setting.
     */
    public static void reSizeTextSize(TextView view,float value) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,value);
    }


    /**
     * color must be a string Color.parseColor accepts, such as "#RRGGBB", "#AARRGGBB" or a
     * supported color name. Anything else throws an IllegalArgumentException, which is not caught
     * here.
     */
    public static void setTextColor(TextView view,String color){
        view.setTextColor(Color.parseColor(color));
    }


    /**
     * Rounds chosen corners of target by clipping it to an outline whose radius is round dp
     * converted to pixels. shape selects all, top, bottom or one of four single corners. Any other
     * value sets no shape, and a null shape throws a NullPointerException when the outline is
     * computed, because a switch on a null String does.
     */
    public static void setroundrect(View target, String shape, float round){
        target.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 둥글게 하지 않을 모서리는 아웃라인을 뷰 밖으로 넓혀 가림
                switch (shape) {
                    // All four corners are rounded over the view's exact bounds.
                    case "all":
                        outline.setRoundRect(0, 0,
                                view.getWidth(), view.getHeight(),
                                DisplayUtils.convertDpToPx(round));
                        break;
                    // The rectangle extends one radius below the view, so its lower rounded
                    // corners fall outside the view and only the top ones show. If round converts
                    // to 16 pixels on a 100-pixel-tall view, the outline spans 0 to 116.
                    case "top":
                        outline.setRoundRect(0, 0,
                                view.getWidth(), view.getHeight() + DisplayUtils.convertDpToPx(round),
                                DisplayUtils.convertDpToPx(round));
                        break;
                    // Mirrors top: the outline starts one radius above the view, hiding its upper
                    // rounded corners.
                    case "bottom":
                        outline.setRoundRect(0, -DisplayUtils.convertDpToPx(round),
                                view.getWidth(), target.getHeight(),
                                DisplayUtils.convertDpToPx(round));
                        break;
                    // Extending right and down by one radius leaves only the top-left rounded
                    // corner inside the view.
                    case "top-left":
                        outline.setRoundRect(0, 0,
                                view.getWidth() + DisplayUtils.convertDpToPx(round), view.getHeight() + DisplayUtils.convertDpToPx(round),
                                DisplayUtils.convertDpToPx(round));
                        break;
                    // Extending left and down by one radius leaves only the top-right rounded
                    // corner inside the view.
                    case "top-right":
                        outline.setRoundRect(-DisplayUtils.convertDpToPx(round), 0,
                                view.getWidth(), view.getHeight() + DisplayUtils.convertDpToPx(round),
                                DisplayUtils.convertDpToPx(round));
                        break;
                    // The two bottom single-corner cases work the same way, pushing the outline up
                    // and out past the side away from the wanted corner.
                    case "bottom-left":
                        outline.setRoundRect(0, -DisplayUtils.convertDpToPx(round),
                                view.getWidth() + DisplayUtils.convertDpToPx(round), view.getHeight(),
                                DisplayUtils.convertDpToPx(round));
                        break;
                    case "bottom-right":
                        outline.setRoundRect(-DisplayUtils.convertDpToPx(round), -DisplayUtils.convertDpToPx(round),
                                view.getWidth(), view.getHeight(),
                                DisplayUtils.convertDpToPx(round));
                        break;
                }
            }
        });
        // Without clipping, the outline only shapes shadows; enabling it is what cuts the view's
        // drawing to the rounded shape.
        target.setClipToOutline(true);

    }


}
