/*
 * Carries one item for the image preview library: a display URL, an optional video URL and the
 * on-screen bounds of its thumbnail. It is Parcelable so it can be passed between components. For
 * video items, the cover image's URL is the one that getUrl returns.
 */
package top.torrovio.base.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class PreviewImageEntity implements IThumbViewInfo
{
    private String mUrl;
    private Rect mBounds;
    private String mVideoUrl;

    public PreviewImageEntity(String url)
    {
        mUrl = url;
    }

    /**
     * Takes the video URL first and the cover URL second; the cover becomes the URL returned by
     * getUrl.
     */
    public PreviewImageEntity(String videoUrl, String coverUrl)
    {
        this.mUrl = coverUrl;
        this.mVideoUrl = videoUrl;
    }

    @Override
    public String getUrl()
    {
        return mUrl;
    }

    public void setUrl(String url)
    {
        mUrl = url;
    }

    @Override
    public Rect getBounds()
    {
        return mBounds;
    }

    @Override
    public String getVideoUrl()
    {
        return mVideoUrl;
    }

    public void setBounds(Rect bounds)
    {
        mBounds = bounds;
    }

    public void setVideoUrl(String videoUrl)
    {
        mVideoUrl = videoUrl;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order (URL, bounds, video URL) must match the read order in the Parcel
        // constructor below, or the fields are restored into the wrong places.
        dest.writeString(this.mUrl);
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.mVideoUrl);
    }

    protected PreviewImageEntity(Parcel in)
    {
        this.mUrl = in.readString();
        // Uses Rect's class loader to unmarshal the bounds; a null written by writeParcelable
        // reads back as null.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.mVideoUrl = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field for unparcelling.
     */
    public static final Parcelable.Creator<PreviewImageEntity> CREATOR = new Parcelable.Creator<PreviewImageEntity>()
    {
        @Override
        public PreviewImageEntity createFromParcel(Parcel source)
        {
            return new PreviewImageEntity(source);
        }

        @Override
        public PreviewImageEntity[] newArray(int size)
        {
            return new PreviewImageEntity[size];
        }

    };
}
