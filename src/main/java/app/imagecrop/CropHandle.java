package app.imagecrop;

/**
 * Center crop handles and lines (including the 4 corners)
 */
  public enum CropHandle {
      /**
       * Four corners first, then four edges, then CENTER.
       */
      TOP_LEFT,
      TOP_RIGHT,
      BOTTOM_LEFT,
      BOTTOM_RIGHT,
      LEFT,
      TOP,
      RIGHT,
      BOTTOM,
      CENTER
  }
