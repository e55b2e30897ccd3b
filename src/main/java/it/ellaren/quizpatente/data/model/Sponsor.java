/*
 * Holds one sponsor entry, with its id, title, description, image address and link, as a Realm
 * record that can also be passed through an Android Parcel. getLink is the only getter that
 * changes what it returns, since it puts a scheme in front of the link. The Parcel code reads the
 * raw stored link, so a round trip does not add the prefix twice.
 */
package it.ellaren.quizpatente.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class Sponsor extends RealmObject implements Parcelable {
    private int Id;
    private String Title;
    private String Description;
    private String ImageUrl;
    private String Link;

    public String getDescription() {
        return realmGet$Description();
    }

    public int getId() {
        return realmGet$Id();
    }

    public String getImageUrl() {
        return realmGet$ImageUrl();
    }

    public String getTitle() {
        return realmGet$Title();
    }

    public String getLink() {
        return "http://" + realmGet$Link();
    }

    public void setDescription(String Description) {
        this.realmSet$Description(Description);
    }

    public void setId(int Id) {
        this.realmSet$Id(Id);
    }

    public void setImageUrl(String ImageUrl) {
        this.realmSet$ImageUrl(ImageUrl);
    }

    public void setTitle(String Title) {
        this.realmSet$Title(Title);
    }

    public void setLink(String Link) {
        this.realmSet$Link(Link);
    }

    public Sponsor() {
    }

    public Sponsor(String name, String description, String image) {
        this.realmSet$Title(name);
        this.realmSet$Description(description);
        this.realmSet$ImageUrl(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five values go out in this order, and the Parcel constructor must read them back in the
        // same order. realmGet$Link is used instead of getLink, so the prefix never enters the
        // Parcel.
        dest.writeInt(this.realmGet$Id());
        dest.writeString(this.realmGet$Title());
        dest.writeString(this.realmGet$Description());
        dest.writeString(this.realmGet$ImageUrl());
        dest.writeString(this.realmGet$Link());
    }

    protected Sponsor(Parcel in) {
        this.realmSet$Id(in.readInt());
        this.realmSet$Title(in.readString());
        this.realmSet$Description(in.readString());
        this.realmSet$ImageUrl(in.readString());
        this.realmSet$Link(in.readString());
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Sponsor from a
     * Parcel.
     */
    public static final Parcelable.Creator<Sponsor> CREATOR = new Parcelable.Creator<Sponsor>() {
        @Override
        public Sponsor createFromParcel(Parcel source) {
            return new Sponsor(source);
        }

        @Override
        public Sponsor[] newArray(int size) {
            return new Sponsor[size];
        }
    };

    public String realmGet$Description() {
        return Description;
    }

    public int realmGet$Id() {
        return Id;
    }

    public String realmGet$ImageUrl() {
        return ImageUrl;
    }

    public String realmGet$Link() {
        return Link;
    }

    public String realmGet$Title() {
        return Title;
    }

    public void realmSet$Description(String Description) {
        this.Description = Description;
    }

    public void realmSet$Id(int Id) {
        this.Id = Id;
    }

    public void realmSet$ImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void realmSet$Link(String Link) {
        this.Link = Link;
    }

    public void realmSet$Title(String Title) {
        this.Title = Title;
    }
}
