package backend;

/** Every area's endpoints, registered on a fresh backend stand-in. */
final class Routes {
    private Routes() {
    }

    static void registerAll(Backend b) {
        MediaRoutes.register(b);
        AccountRoutes.register(b);
        PremiumStoreRoutes.register(b);
        CatalogRoutes.register(b);
        CommunityRoutes.register(b);
        MessageRoutes.register(b);
        LandRoutes.register(b);
        CommodityArticleRoutes.register(b);
        WeatherPlaceRoutes.register(b);
    }
}
