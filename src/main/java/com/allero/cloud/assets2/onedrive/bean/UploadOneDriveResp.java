/*
 * Holds a OneDrive upload result parsed from JSON, with one field per key and a static nested
 * class for each object-valued key. Gson fills the fields by reflection, using @SerializedName for
 * the two "@" keys and the field names for the rest. The getters and setters only serve calling
 * code. Missing reference-typed keys stay null, while the primitive size and processingMetadata
 * fall back to 0 and false. Empty nested classes still record whether their object was present.
 */
package com.allero.cloud.assets2.onedrive.bean;

import com.google.gson.annotations.SerializedName;

public class UploadOneDriveResp {

    /**
     * "@" and "." cannot appear in a Java identifier, so @SerializedName carries the key. The field's
     * upper-case first letter differs from the lower-case-first fields below, and the getter and
     * setter names are written to match it.
     */
    @SerializedName("@odata.context")
    private String OdataContext;

    /**
     * The field's upper-case name does not matter to parsing, because the annotation alone decides
     * the key.
     */
    @SerializedName("@microsoft.graph.downloadUrl")
    private String MicrosoftGraphDownloadUrl;
    /**
     * Kept as the raw timestamp text; no parsing happens in this class.
     */
    private String createdDateTime;
    private String cTag;
    private String eTag;
    private String id;
    private String lastModifiedDateTime;
    private String name;
    /**
     * A primitive int: a missing size reads 0, not null. Its range tops out at 2,147,483,647
     * bytes, and Gson fails the parse on a larger number.
     */
    private int size;
    private String webUrl;
    private CreatedByBean createdBy;
    private LastModifiedByBean lastModifiedBy;
    private ParentReferenceBean parentReference;
    /**
     * Null when the response has no "file" object; mimeType, hashes and processingMetadata are
     * reached only through it.
     */
    private FileBean file;
    private FileSystemInfoBean fileSystemInfo;
    /**
     * Non-null only when the response includes a "photo" object, even though PhotoBean keeps none
     * of its contents.
     */
    private PhotoBean photo;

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

    public PhotoBean getPhoto() {
        return photo;
    }

    /**
     * Returns 0 both for a missing key and for an empty file, so the two cases cannot be told
     * apart from this value.
     */
    public int getSize() {
        return size;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Returns null when the download URL key was absent.
     */
    public String getMicrosoftGraphDownloadUrl() {
        return MicrosoftGraphDownloadUrl;
    }

    public String getOdataContext() {
        return OdataContext;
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

    public void setPhoto(PhotoBean photo) {
        this.photo = photo;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is what makes the assignment
     * reach the field; without it the parameter would be assigned to itself.
     */
    public void setMicrosoftGraphDownloadUrl(String MicrosoftGraphDownloadUrl) {
        this.MicrosoftGraphDownloadUrl = MicrosoftGraphDownloadUrl;
    }

    public void setOdataContext(String OdataContext) {
        this.OdataContext = OdataContext;
    }

    /**
     * The first two entries use the labels written here rather than the field names, so searches
     * in logged output must use those labels. Nested beans print as class name and hash code
     * because they have no toString of their own.
     */
    @Override
    public String toString() {
        return "UploadOneDriveResp{" +
                "_$OdataContext330='" + OdataContext + '\'' +
                ", _$MicrosoftGraphDownloadUrl35='" + MicrosoftGraphDownloadUrl + '\'' +
                ", createdDateTime='" + createdDateTime + '\'' +
                ", cTag='" + cTag + '\'' +
                ", eTag='" + eTag + '\'' +
                ", id='" + id + '\'' +
                ", lastModifiedDateTime='" + lastModifiedDateTime + '\'' +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", webUrl='" + webUrl + '\'' +
                ", createdBy=" + createdBy +
                ", lastModifiedBy=" + lastModifiedBy +
                ", parentReference=" + parentReference +
                ", file=" + file +
                ", fileSystemInfo=" + fileSystemInfo +
                ", photo=" + photo +
                '}';
    }

    /**
     * Static so Gson can build it without an outer instance; application and user are each null
     * when missing.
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
         * Keeps displayName and id from the "user" object; other keys inside it are skipped.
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

    /**
     * Holds the same data as CreatedByBean but through its own X-suffixed nested types, so neither
     * bean's parts can be assigned to the other's.
     */
    public static class LastModifiedByBean {

        private ApplicationBeanX application;
        private UserBeanX user;

        public ApplicationBeanX getApplication() {
            return application;
        }

        public UserBeanX getUser() {
            return user;
        }

        public void setApplication(ApplicationBeanX application) {
            this.application = application;
        }

        public void setUser(UserBeanX user) {
            this.user = user;
        }

        /**
         * Same fields as CreatedByBean.ApplicationBean but a distinct type.
         */
        public static class ApplicationBeanX {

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
         * Same fields as CreatedByBean.UserBean but a distinct type.
         */
        public static class UserBeanX {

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
     * All parent-location values stay as plain strings, including name, which the UploadBigResp
     * version of this type lacks.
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

    public static class FileBean {

        private HashesBean hashes;
        private String mimeType;
        /**
         * Primitive boolean, so a missing key reads false, the same as an explicit false.
         */
        private boolean processingMetadata;

        public HashesBean getHashes() {
            return hashes;
        }

        public String getMimeType() {
            return mimeType;
        }

        /**
         * Returns false both when the response said false and when it gave no value at all.
         */
        public boolean isProcessingMetadata() {
            return processingMetadata;
        }

        public void setHashes(HashesBean hashes) {
            this.hashes = hashes;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setProcessingMetadata(boolean processingMetadata) {
            this.processingMetadata = processingMetadata;
        }

        /**
         * Has no sha256Hash field, so that key is dropped here even though the other response
         * types keep it.
         */
        public static class HashesBean {

            private String quickXorHash;
            private String sha1Hash;

            public String getQuickXorHash() {
                return quickXorHash;
            }

            public String getSha1Hash() {
                return sha1Hash;
            }

            public void setQuickXorHash(String quickXorHash) {
                this.quickXorHash = quickXorHash;
            }

            public void setSha1Hash(String sha1Hash) {
                this.sha1Hash = sha1Hash;
            }
        }
    }

    /**
     * Has no fields, so every key inside "fileSystemInfo" is skipped; the only information kept is
     * whether the object was present.
     */
    public static class FileSystemInfoBean {
    }

    /**
     * Like FileSystemInfoBean, empty: it records only whether a "photo" object came back, and
     * everything inside is discarded.
     */
    public static class PhotoBean {
    }
}
