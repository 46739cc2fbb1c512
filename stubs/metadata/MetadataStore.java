// Stand-in for Firebase Crashlytics UserMetadata under the decompiler's name.
package metadata;

public class MetadataStore {
}
