/*
 * Holds a file item from a OneDrive JSON response with one field per key and a static nested class
 * for each object-valued key. There is no @SerializedName here, so each field name itself must
 * equal its key; keys that begin with "@" have no field and are dropped during parsing. A
 * deserializer such as Gson fills the fields directly, and the getters and setters serve calling
 * code. toString prints every top-level field in a fixed order for logging.
 */
package com.allero.cloud.assets2.onedrive.bean;

import java.util.List;

public class UploadBigResp {

    /**
     * Null when the response has no "createdBy" object.
     */
    private CreatedByBean createdBy;
    private String createdDateTime;
    /**
     * Must stay spelled cTag with a lower-case c to match its key; getCTag's capital letter does
     * not affect binding.
     */
    private String cTag;
    private String eTag;
    private String id;
    private LastModifiedByBean lastModifiedBy;
    private String lastModifiedDateTime;
    private String name;
    /**
     * Null when "parentReference" is absent; check it before reading driveId or path.
     */
    private ParentReferenceBean parentReference;
    /**
     * This is a Long, so an absent size stays null rather than 0, and sizes over 2 GiB fit.
     */
    private Long size;
    private String webUrl;
    /**
     * Null unless the response includes an "archive" object.
     */
    private ArchiveBean archive;
    private FileBean file;
    private FileSystemInfoBean fileSystemInfo;
    private ReactionsBean reactions;
    /**
     * Declared as List<?>, so a Gson-style parser has no element type to target. JSON objects
     * inside become generic maps, and numbers become Double by default; callers must cast or
     * convert each element.
     */
    private List<?> items;
    private List<?> tags;
    private List<?> lenses;

    public ArchiveBean getArchive() {
        return archive;
    }

    public String getCTag() {
        return cTag;
    }

    public CreatedByBean getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getETag() {
        return eTag;
    }

    public FileBean getFile() {
        return file;
    }

    public FileSystemInfoBean getFileSystemInfo() {
        return fileSystemInfo;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the list as parsed, or null when "items" was absent, so an empty list and a missing
     * key are two different results.
     */
    public List<?> getItems() {
        return items;
    }

    public LastModifiedByBean getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    public List<?> getLenses() {
        return lenses;
    }

    public String getName() {
        return name;
    }

    public ParentReferenceBean getParentReference() {
        return parentReference;
    }

    public ReactionsBean getReactions() {
        return reactions;
    }

    /**
     * Long keeps sizes above 2,147,483,647 bytes and reads null when the key is missing, so
     * unboxing at the call site needs a null check.
     */
    public Long getSize() {
        return size;
    }

    public List<?> getTags() {
        return tags;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setArchive(ArchiveBean archive) {
        this.archive = archive;
    }

    public void setCTag(String cTag) {
        this.cTag = cTag;
    }

    public void setCreatedBy(CreatedByBean createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public void setFileSystemInfo(FileSystemInfoBean fileSystemInfo) {
        this.fileSystemInfo = fileSystemInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference itself, so later changes made to that list through the
     * caller show up here.
     */
    public void setItems(List<?> items) {
        this.items = items;
    }

    public void setLastModifiedBy(LastModifiedByBean lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDateTime(String lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
    }

    public void setLenses(List<?> lenses) {
        this.lenses = lenses;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentReference(ParentReferenceBean parentReference) {
        this.parentReference = parentReference;
    }

    public void setReactions(ReactionsBean reactions) {
        this.reactions = reactions;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Nested beans do not override toString, so they print as class name and hash code rather than
     * their contents. The three lists print through their own toString.
     */
    @Override
    public String toString() {
        return "UploadBigResp{" +
                "createdBy=" + createdBy +
                ", createdDateTime='" + createdDateTime + '\'' +
                ", cTag='" + cTag + '\'' +
                ", eTag='" + eTag + '\'' +
                ", id='" + id + '\'' +
                ", lastModifiedBy=" + lastModifiedBy +
                ", lastModifiedDateTime='" + lastModifiedDateTime + '\'' +
                ", name='" + name + '\'' +
                ", parentReference=" + parentReference +
                ", size=" + size +
                ", webUrl='" + webUrl + '\'' +
                ", archive=" + archive +
                ", file=" + file +
                ", fileSystemInfo=" + fileSystemInfo +
                ", reactions=" + reactions +
                ", items=" + items +
                ", tags=" + tags +
                ", lenses=" + lenses +
                '}';
    }

    /**
     * Static so it can be created without an enclosing UploadBigResp instance; its two parts are
     * each null when missing.
     */
    public static class CreatedByBean {

        private ApplicationBean application;
        private UserBean user;

        public ApplicationBean getApplication() {
            return application;
        }

        public UserBean getUser() {
            return user;
        }

        public void setApplication(ApplicationBean application) {
            this.application = application;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class ApplicationBean {

            private String displayName;
            private String id;

            public String getDisplayName() {
                return displayName;
            }

            public String getId() {
                return id;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Keeps only the user id; a "displayName" inside the "user" object has no field here and
         * is dropped.
         */
        public static class UserBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    public static class FileBean {

        private HashesBean hashes;
        private String mimeType;

        public HashesBean getHashes() {
            return hashes;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setHashes(HashesBean hashes) {
            this.hashes = hashes;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        /**
         * Hash values are kept as received text and are never recomputed or compared here; an
         * omitted hash stays null.
         */
        public static class HashesBean {

            private String quickXorHash;
            private String sha1Hash;
            private String sha256Hash;

            public String getQuickXorHash() {
                return quickXorHash;
            }

            public String getSha1Hash() {
                return sha1Hash;
            }

            public String getSha256Hash() {
                return sha256Hash;
            }

            public void setQuickXorHash(String quickXorHash) {
                this.quickXorHash = quickXorHash;
            }

            public void setSha1Hash(String sha1Hash) {
                this.sha1Hash = sha1Hash;
            }

            public void setSha256Hash(String sha256Hash) {
                this.sha256Hash = sha256Hash;
            }
        }
    }

    /**
     * Holds the nested "fileSystemInfo" dates as strings, separate from the top-level
     * createdDateTime and lastModifiedDateTime.
     */
    public static class FileSystemInfoBean {

        private String createdDateTime;
        private String lastModifiedDateTime;

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public String getLastModifiedDateTime() {
            return lastModifiedDateTime;
        }

        public void setCreatedDateTime(String createdDateTime) {
            this.createdDateTime = createdDateTime;
        }

        public void setLastModifiedDateTime(String lastModifiedDateTime) {
            this.lastModifiedDateTime = lastModifiedDateTime;
        }
    }

    /**
     * Mirrors CreatedByBean's shape but with its own nested types, which are not interchangeable
     * with CreatedByBean's.
     */
    public static class LastModifiedByBean {

        private ApplicationBean application;
        private UserBean user;

        public ApplicationBean getApplication() {
            return application;
        }

        public UserBean getUser() {
            return user;
        }

        public void setApplication(ApplicationBean application) {
            this.application = application;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class ApplicationBean {

            private String displayName;
            private String id;

            public String getDisplayName() {
                return displayName;
            }

            public String getId() {
                return id;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * As in CreatedByBean.UserBean, only the id is kept.
         */
        public static class UserBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * Has no name field, so a parent "name" key is dropped here, unlike the parentReference types
     * that do keep it.
     */
    public static class ParentReferenceBean {

        private String driveId;
        private String driveType;
        private String id;
        private String path;

        public String getDriveId() {
            return driveId;
        }

        public String getDriveType() {
            return driveType;
        }

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public void setDriveId(String driveId) {
            this.driveId = driveId;
        }

        public void setDriveType(String driveType) {
            this.driveType = driveType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * commentCount is an Integer, so a missing count reads null, not 0.
     */
    public static class ReactionsBean {

        private Integer commentCount;

        public Integer getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(Integer commentCount) {
            this.commentCount = commentCount;
        }
    }

    /**
     * Gives the "archive" object its own type: format as text and children as an untyped list.
     */
    public static class ArchiveBean {

        /**
         * Untyped like the top-level lists, so its elements arrive as generic maps or plain values
         * and need casting by the caller.
         */
        private List<?> children;
        private String format;

        public List<?> getChildren() {
            return children;
        }

        public String getFormat() {
            return format;
        }

        public void setChildren(List<?> children) {
            this.children = children;
        }

        public void setFormat(String format) {
            this.format = format;
        }
    }
}
