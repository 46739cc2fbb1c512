// Stand-in for Firebase Crashlytics UserMetadata.
package metadata;

public class MetadataStore {
}
