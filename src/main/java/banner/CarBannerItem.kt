package banner

/** One picture of the vehicle detail banner: the attachment's url. */
class CarBannerItem(val url: String?)
