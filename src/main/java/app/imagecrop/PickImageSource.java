package app.imagecrop;

/**
 * CropImageView crop source
 */
 public enum PickImageSource {
     /**
      * Only two sources; there is no combined or default value.
      */
     CAMERA,
     GALLERY
}
