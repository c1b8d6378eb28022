package app.shopify.model.translation;

/**
 * One text sent to a translation service. Its fields are not visible in the first commit; the
 * code that builds and reads it (AccountManager.toTranslationItems and the translation callbacks)
 * gives them.
 */
public class TranslationItem {
}
