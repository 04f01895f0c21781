/* Stand-in for emoji2 MetadataRepoLoaderCallback: only the members the library-residue files call. */
package app.loader;

public interface LoadCallback {
    void onLoaded(app.emoji.MetadataRepository repository);

    void onFailed(Throwable throwable);
}
