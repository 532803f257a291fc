/*
 * Holds one file item from a Microsoft Graph OneDrive JSON response as plain fields, with a static
 * nested class for each object-valued key. Gson fills the fields directly by reflection and does
 * not go through the setters. That means the field names and @SerializedName values are what bind
 * each key, while the getters and setters only serve calling code. A key missing from the response
 * leaves its reference field null, and Gson by default skips a key with no matching field. Each
 * parsed response is its own object graph; no state is shared between instances.
 */
package com.allero.cloud.assets2.onedrive.bean;

import com.google.gson.annotations.SerializedName;

public class RenameFileResp {

    /**
     * A key that starts with "@" and contains dots cannot be a Java identifier. @SerializedName gives
     * the key for this field, so the field name does not have to match it.
     */
    @SerializedName("@microsoft.graph.downloadUrl")
    private String microsoftGraphDownloadUrl;
    /**
     * Without this annotation Gson would look for a key literally named "odataContext", which
     * differs from the annotated key, so the field would always stay null.
     */
    @SerializedName("@odata.context")
    private String odataContext;

    /**
     * Fields without @SerializedName are named exactly like the response keys, lower-case first letter
     * included. Renaming one means its name no longer matches its key.
     */
    private String cTag;
    /**
     * Holds the "createdBy" object as a CreatedByBean, or null when the response has no such
     * object; callers must check it before reading the application or user inside.
     */
    private CreatedByBean createdBy;
    /**
     * Kept as the raw text from the response. No date parsing or time-zone handling happens in
     * this class, so any ordering or comparison done on it is a string comparison unless the
     * caller parses it first.
     */
    private String createdDateTime;
    /**
     * Opaque to this class: nothing here compares, parses or changes the eTag or cTag strings.
     */
    private String eTag;
    /**
     * Null when the response carries no "file" object, so mimeType and hashes are reached only
     * through a null check on this field.
     */
    private FileBean file;
    private FileSystemInfoBean fileSystemInfo;
    private String id;
    private LastModifiedByBean lastModifiedBy;
    private String lastModifiedDateTime;
    private String name;
    /**
     * Describes the item's parent location; null when the response omits "parentReference".
     */
    private ParentReferenceBean parentReference;
    private ReactionsBean reactions;
    /**
     * This is a Long, so an absent size stays null rather than 0, and sizes over 2 GiB fit.
     */
    private Long size;
    private String webUrl;

    /**
     * Gson binds the cTag field, not this getter, so the capitalised getter name has no effect on
     * which JSON key is read.
     */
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

    public LastModifiedByBean getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDateTime() {
        return lastModifiedDateTime;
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
     * Returns null when the response had no size; unboxing that into a long at the call site
     * throws NullPointerException.
     */
    public Long getSize() {
        return size;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getMicrosoftGraphDownloadUrl() {
        return microsoftGraphDownloadUrl;
    }

    public String getOdataContext() {
        return odataContext;
    }

    /**
     * Setters only change this in-memory object; they affect JSON only if the object is serialized
     * again.
     */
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

    public void setLastModifiedBy(LastModifiedByBean lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDateTime(String lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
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

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setMicrosoftGraphDownloadUrl(String microsoftGraphDownloadUrl) {
        this.microsoftGraphDownloadUrl = microsoftGraphDownloadUrl;
    }

    public void setOdataContext(String odataContext) {
        this.odataContext = odataContext;
    }

    /**
     * Declared static so Gson can build it without an enclosing RenameFileResp instance. Its
     * application and user parts are each null when their key is missing.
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

        /**
         * A separate type from LastModifiedByBean.ApplicationBean even though the fields match, so
         * an instance of one cannot be assigned where the other is expected.
         */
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
         * Keeps only displayName and id from the "user" object; any other keys inside it are
         * skipped during parsing.
         */
        public static class UserBean {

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
         * Each hash is stored as the string the response gives; nothing here computes or verifies
         * a hash. A hash the response leaves out stays null.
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
     * Holds the dates from the nested "fileSystemInfo" object. These are stored apart from the
     * top-level createdDateTime and lastModifiedDateTime, and this class never relates the two
     * pairs.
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
     * Same shape as CreatedByBean but with its own nested types, so values cannot be moved between
     * the two without copying field by field.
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

        public static class UserBean {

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
    }

    /**
     * All five values are kept as plain strings; path is stored exactly as received, with no
     * splitting or decoding.
     */
    public static class ParentReferenceBean {

        private String driveId;
        private String driveType;
        private String id;
        private String name;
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

        public String getName() {
            return name;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * commentCount is an Integer, so a missing count reads as null rather than 0.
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
}
