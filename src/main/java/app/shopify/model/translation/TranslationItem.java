package app.shopify.model.translation;

/**
 * One text sent to a translation service, with no fields of its own here: the code that builds
 * and reads it (AccountManager.toTranslationItems and the translation callbacks) gives them.
 */
public class TranslationItem {
}
