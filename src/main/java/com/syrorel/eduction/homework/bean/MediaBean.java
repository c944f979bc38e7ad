/*
 * Groups the media of a question into audio, video and photo lists, each made of CustomBean
 * entries, together with an int edit value. MediaBean and CustomBean both implement Serializable,
 * and a MediaBean can be serialized only when the lists it holds and their elements can be
 * serialized as well. Java serialization would fail with NotSerializableException on a list
 * element that is not serializable. Every field has a plain getter and setter with no checks, and
 * each list is kept by reference.
 */
package com.syrorel.eduction.homework.bean;

import java.io.Serializable;
import java.util.List;

public class MediaBean implements Serializable
{
    private List<CustomBean> audios;
    private List<CustomBean> videos;
    private List<CustomBean> photos;

    public List<CustomBean> getAudios()
    {
        return audios;
    }

    public void setAudios(List<CustomBean> audios)
    {
        this.audios = audios;
    }

    public List<CustomBean> getPhotos()
    {
        return photos;
    }

    public void setPhotos(List<CustomBean> photos)
    {
        this.photos = photos;
    }

    public List<CustomBean> getVideos()
    {
        return videos;
    }

    public void setVideos(List<CustomBean> videos)
    {
        this.videos = videos;
    }

    /**
     * Bare int with no checks; it reads 0 until set.
     */
    private int edit;

    public int getEdit()
    {
        return edit;
    }

    public void setEdit(int edit)
    {
        this.edit = edit;
    }

    /**
     * Describes one media file: dur, image path, local url, file type code, id string, size and
     * suffix; fields are unchecked and read 0 or null until set.
     */
    public static class CustomBean implements Serializable
    {
        private int dur;
        private String imagePath;
        private String locUrl;
        private int fileType;
        private String idStr;
        /**
         * Held as an int, so the value stays within the int range of up to 2,147,483,647.
         */
        private int size;
        private String suffix;

        public int getDur()
        {
            return dur;
        }

        public void setDur(int dur)
        {
            this.dur = dur;
        }

        public String getImagePath()
        {
            return imagePath;
        }

        public void setImagePath(String imagePath)
        {
            this.imagePath = imagePath;
        }

        public String getLocUrl()
        {
            return locUrl;
        }

        public void setLocUrl(String locUrl)
        {
            this.locUrl = locUrl;
        }

        public int getFileType()
        {
            return fileType;
        }

        public void setFileType(int fileType)
        {
            this.fileType = fileType;
        }

        public String getIdStr()
        {
            return idStr;
        }

        public void setIdStr(String idStr)
        {
            this.idStr = idStr;
        }

        public int getSize()
        {
            return size;
        }

        public void setSize(int size)
        {
            this.size = size;
        }

        public String getSuffix()
        {
            return suffix;
        }

        public void setSuffix(String suffix)
        {
            this.suffix = suffix;
        }
    }
}
