/*
 * Serializable tag message with string fields, an app, a single dot user, a dg object and a list
 * of dot users. Each field has a plain getter and setter that store and return the value exactly
 * as given, with no checks or conversion.
 */
package cn.com.oblenex.venvy.domain.tags;

import java.io.Serializable;
import java.util.List;

public class VideoSDKTagMsg implements Serializable {

	/**
	 * Same value as in VideoSDKNewLocal; changing it makes instances serialized before the change
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -7060210544600464481L;

	private String user ;
	
	/**
	 * isPassed, size, modified and created are kept as strings and are never parsed or validated
	 * here.
	 */
	private String isPassed ;
	
	private String size ;
	
	private String modified ;
	
	private String color ;
	
	private VideoSDKTagApp app ;

	private String cat ;
	
	private VideoSDKTagDotUser dot_user ;

	private String title ;

	private String created ;

	private VideoSDKTagDg dg ;

	private String hidden ;

	/**
	 * v and __v are separate fields, so getV and get__v can return different values.
	 */
	private String v ;

	private String __v ;
	
	/**
	 * Both dot, a list, and dot_user, a single entry, hold VideoSDKTagDotUser values.
	 */
	private List<VideoSDKTagDotUser> dot ;

	private String _id ;

	public String getUser()
	{
		return user;
	}

	public String getIsPassed()
	{
		return isPassed;
	}

	public String getSize()
	{
		return size;
	}

	public String getModified()
	{
		return modified;
	}

	public String getColor() 
	{
		return color;
	}

	public VideoSDKTagApp getApp() 
	{
		return app;
	}

	public String getCat()
	{
		return cat;
	}

	public VideoSDKTagDotUser getDot_user() 
	{
		return dot_user;
	}

	public String getTitle() 
	{
		return title;
	}

	public String getCreated() 
	{
		return created;
	}

	public VideoSDKTagDg getDg() 
	{
		return dg;
	}

	public String getHidden() 
	{
		return hidden;
	}

	public String getV() 
	{
		return v;
	}

	public String get__v() 
	{
		return __v;
	}
	
	/**
	 * Returns the stored list itself, so any change a caller makes to it also shows in this
	 * message.
	 */
	public List<VideoSDKTagDotUser>getDot()
	{
		return dot;
	}
	
	public String get_id() 
	{
		return _id;
	}
	public void setUser(String user)
	{
		this.user = user;
	}
	
	public void setIsPassed(String isPassed) 
	{
		this.isPassed = isPassed;
	}
	
	public void setSize(String size)
	{
		this.size = size;
	}
	
	public void setModified(String modified) 
	{
		this.modified = modified;
	}

	public void setColor(String color)
	{
		this.color = color;
	}
	
	public void setApp(VideoSDKTagApp app)
	{
		this.app = app;
	}
	
	public void setCat(String cat)
	{
		this.cat = cat;
	}

	public void setDot_user(VideoSDKTagDotUser dot_user)
	{
		this.dot_user = dot_user;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setCreated(String created) 
	{
		this.created = created;
	}

	public void setDg(VideoSDKTagDg dg)
	{
		this.dg = dg;
	}

	public void setHidden(String hidden)
	{
		this.hidden = hidden;
	}

	public void setV(String v) 
	{
		this.v = v;
	}

	public void set__v(String __v) 
	{
		this.__v = __v;
	}
	
	/**
	 * Keeps the given list reference without copying it; null is stored as is.
	 */
	public void setDot(List<VideoSDKTagDotUser>dot)
	{
		this.dot = dot;
	}
	
	public void set_id(String _id) 
	{
		this._id = _id;
	}
}
