// Stands in for LocalizationActivity of the akexorcist Localization library
// (com.akexorcist.localizationactivity.ui.LocalizationActivity), which no registry serves: an
// AppCompatActivity that the app's base activity extends. The app calls none of its own members.
package com.akexorcist.localizationactivity.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class LocalizationActivity extends AppCompatActivity {
}
