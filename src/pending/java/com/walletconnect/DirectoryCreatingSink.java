/*
 * File system wrapper whose sink first creates every missing ancestor directory of the target
 * file, then opens the sink through the wrapped file system.
 */
package com.walletconnect;

public final class DirectoryCreatingSink extends DelegatingFileSystem {
  public DirectoryCreatingSink(LocalFileSystem fileSystem) {
    super(fileSystem);
  }

  @Override
  public final Sink sink(FilePath file) {
    FilePath dir = file.parent();
    BaseFileSystem delegate = this.delegate;
    if (dir != null) {
      // Create any missing parent directories, outermost first.
      ArrayDeque<FilePath> missing = new ArrayDeque<>();
      // Walks up to the first existing ancestor, and addFirst puts the outermost directory first.
      // For a/b/c/f with only a present, a/b is created before a/b/c.
      for (; dir != null && !exists(dir); dir = dir.parent()) {
        missing.addFirst(dir);
      }
      for (FilePath parent : missing) {
        Intrinsics.f(parent, "dir");
        delegate.createDirectory(parent);
      }
    }

    return delegate.sink(file);
  }
}
