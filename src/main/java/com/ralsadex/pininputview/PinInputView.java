/*
 * A four-digit PIN keypad built from an inflated layout: ten digit keys, four dot images, a clear
 * button and an image that serves as both backspace and cancel. The digits entered so far live in
 * one list, and its size decides which dot animates next and what the backspace/cancel image does.
 * Digit keys go through inputDigit, which adds a digit, animates its dot in, and hands the joined
 * PIN to the completion listener when the fourth arrives. The backspace/cancel image calls
 * deleteLastDigit while digits remain and the cancel listener once the entry is empty. The clear
 * button, reset and shake empty the list and animate all four dots out, swapping the cancel
 * image's animated drawable as the entry moves between empty and non-empty.
 */
package com.ralsadex.pininputview;

import app.res.ids.AttrIds;
import app.res.ids.DrawableIds;
import app.res.ids.ViewIds;
import app.res.ids.RawIds;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import java.util.ArrayList;

/**
 * A vertical LinearLayout whose children come from the inflated layout, so every view field below
 * is filled only after the constructor's inflate call.
 */
public class PinInputView extends LinearLayout {

    private TextView keyOne;
    private TextView keyTwo;
    private TextView keyThree;
    private TextView keyFour;
    private TextView keyFive;
    private TextView keySix;
    private TextView keySeven;
    private TextView keyEight;
    private TextView keyNine;
    private TextView keyZero;
    private ImageView pointOne;
    private ImageView pointTwo;
    private ImageView pointThree;
    private ImageView pointFour;
    private ImageView cancelButton;
    private TextView clearButton;
    private LinearLayout dotsContainer;
    /**
     * Digits in entry order, one single-character string each; inputDigit keeps the size between 0
     * and 4, and a size of n means dots one to n are shown.
     */
    private ArrayList<String> pinDigits = new ArrayList<>();
    /**
     * Package-private and null until a setter is called; each call site checks for null before
     * notifying.
     */
    OnPinCompleteListener pinListener;
    OnCancelClickListener cancelListener;


    /**
     * The context parameter is captured by the click handlers and used to create each animated
     * drawable they play.
     */
    public PinInputView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's views directly to this view, which is
        // what lets the findViewById calls below find them.
        layoutInflater.inflate(RawIds.pin_layout, this);

        dotsContainer = (LinearLayout) findViewById(ViewIds.dotsContainer);
        pointOne = (ImageView) findViewById(ViewIds.pointOne);
        pointTwo = (ImageView) findViewById(ViewIds.pointTwo);
        pointThree = (ImageView) findViewById(ViewIds.pointThree);
        pointFour = (ImageView) findViewById(ViewIds.pointFour);
        keyOne = (TextView) findViewById(ViewIds.keyOne);
        keyTwo = (TextView) findViewById(ViewIds.keyTwo);
        keyThree = (TextView) findViewById(ViewIds.keyThree);
        keyFour = (TextView) findViewById(ViewIds.keyFour);
        keyFive = (TextView) findViewById(ViewIds.keyFive);
        keySix = (TextView) findViewById(ViewIds.keySix);
        keySeven = (TextView) findViewById(ViewIds.keySeven);
        keyEight = (TextView) findViewById(ViewIds.keyEight);
        keyNine = (TextView) findViewById(ViewIds.keyNine);
        keyZero = (TextView) findViewById(ViewIds.keyZero);
        clearButton = (TextView) findViewById(ViewIds.clearButton);
        cancelButton = (ImageView) findViewById(ViewIds.cancelButton);

        // With digits present this acts as backspace; only on an empty entry does it reach the
        // cancel listener.
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinDigits.size() > 0) {
                    deleteLastDigit(context);
                } else {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            }
        });

        // On an empty entry this does nothing, so neither the removal animations nor the cancel
        // image transition replay.
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinDigits.size() > 0) {
                    pinDigits.clear();

                    // Each dot gets its own drawable instance, since a drawable redraws only the
                    // view it is attached to; each is started below to play the removal at once.
                    AnimatedVectorDrawableCompat animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(context, DrawableIds.avd_remove_point);

                    pointOne.setImageDrawable(animatedVectorDrawableCompat);
                    pointTwo.setImageDrawable(AnimatedVectorDrawableCompat.create(context, DrawableIds.avd_remove_point));
                    pointThree.setImageDrawable(AnimatedVectorDrawableCompat.create(context, DrawableIds.avd_remove_point));
                    pointFour.setImageDrawable(AnimatedVectorDrawableCompat.create(context, DrawableIds.avd_remove_point));

                    // The first drawable is started through its local reference; the other three
                    // are read back from their views and started through the Animatable interface.
                    animatedVectorDrawableCompat.start();
                    ((Animatable) pointTwo.getDrawable()).start();
                    ((Animatable) pointThree.getDrawable()).start();
                    ((Animatable) pointFour.getDrawable()).start();

                    // Plays when the entry returns to empty, paired with the transition inputDigit
                    // plays on the first digit; deleteLastDigit and reset use the same one.
                    AnimatedVectorDrawableCompat cancellableDrawable = AnimatedVectorDrawableCompat.create(context, DrawableIds.avd_cancellable_to_clickable);
                    cancelButton.setImageDrawable(cancellableDrawable);
                    cancellableDrawable.start();
                }
            }
        });

        // Each of the ten keys only passes its own digit as a string; every keypad behaviour lives
        // in inputDigit.
        keyOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("1", context);
            }
        });

        keyTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("2", context);
            }
        });

        keyThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("3", context);
            }
        });

        keyFour.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("4", context);
            }
        });

        keyFive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("5", context);
            }
        });

        keySix.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("6", context);
            }
        });

        keySeven.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("7", context);
            }
        });

        keyEight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("8", context);
            }
        });

        keyNine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("9", context);
            }
        });

        keyZero.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDigit("0", context);
            }
        });
    }

    /**
     * The current size is both the index of the dot to animate and the check for completion.
     * Example: with two digits entered, a tap on 7 hits the size-2 branch, animates pointThree and
     * makes the size 3.
     */
    private void inputDigit(String digit, Context context) {
        // Once four digits are held, further key taps are ignored until something removes a digit.
        if (pinDigits.size() == 4) {
            return;
        }
        // Created before branching so every branch attaches a fresh instance to its dot.
        AnimatedVectorDrawableCompat animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(context, DrawableIds.avd_add_point);

        // The first digit also switches the cancel image to its non-empty transition.
        if (pinDigits.size() == 0) {
            AnimatedVectorDrawableCompat clearButtonDrawable = AnimatedVectorDrawableCompat.create(context, DrawableIds.avd_clear_to_cancellable);
            cancelButton.setImageDrawable(clearButtonDrawable);
            ((Animatable) cancelButton.getDrawable()).start();

            pointOne.setImageDrawable(animatedVectorDrawableCompat);
            ((Animatable) pointOne.getDrawable()).start();
            pinDigits.add(digit);

        } else if (pinDigits.size() == 1) {

            pointTwo.setImageDrawable(animatedVectorDrawableCompat);
            ((Animatable) pointTwo.getDrawable()).start();
            pinDigits.add(digit);

        } else if (pinDigits.size() == 2) {

            pointThree.setImageDrawable(animatedVectorDrawableCompat);
            ((Animatable) pointThree.getDrawable()).start();
            pinDigits.add(digit);

        } else if (pinDigits.size() == 3) {

            pointFour.setImageDrawable(animatedVectorDrawableCompat);
            ((Animatable) pointFour.getDrawable()).start();
            pinDigits.add(digit);

        }

        // This runs each time the fourth digit is added, so deleting one digit and typing another
        // notifies the listener again. Example: taps 1, 9, 0, 4 join into "1904".
        if (pinDigits.size() == 4) {
            StringBuilder pinString = new StringBuilder();

            for (String enteredDigit : pinDigits) {
                pinString.append(enteredDigit);
            }

            if (pinListener != null) {
                pinListener.onPinComplete(pinString.toString());
            }
        }
    }

    /**
     * The size picks the dot to animate out, the last shown one: with three digits it removes the
     * third and animates pointThree. The cancel handler calls this only when the list is not
     * empty, and on an empty list no branch matches and nothing changes.
     */
    private void deleteLastDigit(Context context) {
        AnimatedVectorDrawableCompat animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(context, DrawableIds.avd_remove_point);

        if (pinDigits.size() == 4) {
            pinDigits.remove(pinDigits.size() - 1);
            pointFour.setImageDrawable(animatedVectorDrawableCompat);
            ((Animatable) pointFour.getDrawable()).start();

        } else if (pinDigits.size() == 3) {
            pinDigits.remove(pinDigits.size() - 1);
            pointThree.setImageDrawable(animatedVectorDrawableCompat);
            ((Animatable) pointThree.getDrawable()).start();

        } else if (pinDigits.size() == 2) {
            pinDigits.remove(pinDigits.size() - 1);
            pointTwo.setImageDrawable(animatedVectorDrawableCompat);
            ((Animatable) pointTwo.getDrawable()).start();

        } else if (pinDigits.size() == 1) {
            // Removing the only digit empties the entry, so the cancel image is also switched back
            // to its empty-state transition.
            pinDigits.remove(pinDigits.size() - 1);
            pointOne.setImageDrawable(animatedVectorDrawableCompat);
            ((Animatable) pointOne.getDrawable()).start();

            AnimatedVectorDrawableCompat cancellableDrawable = AnimatedVectorDrawableCompat.create(context, DrawableIds.avd_cancellable_to_clickable);
            cancelButton.setImageDrawable(cancellableDrawable);
            ((Animatable) cancelButton.getDrawable()).start();
        }
    }

    /**
     * Unlike the clear button, this has no empty check, so all four removal animations and the
     * cancel image transition play even when nothing was entered. It uses the view's own context
     * instead of the constructor's captured one.
     */
    public void reset() {
        pinDigits.clear();

        // As in the clear button, each dot gets its own drawable, and each is started.
        AnimatedVectorDrawableCompat animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(getContext(), DrawableIds.avd_remove_point);

        pointOne.setImageDrawable(animatedVectorDrawableCompat);
        pointTwo.setImageDrawable(AnimatedVectorDrawableCompat.create(getContext(), DrawableIds.avd_remove_point));
        pointThree.setImageDrawable(AnimatedVectorDrawableCompat.create(getContext(), DrawableIds.avd_remove_point));
        pointFour.setImageDrawable(AnimatedVectorDrawableCompat.create(getContext(), DrawableIds.avd_remove_point));

        animatedVectorDrawableCompat.start();
        ((Animatable) pointTwo.getDrawable()).start();
        ((Animatable) pointThree.getDrawable()).start();
        ((Animatable) pointFour.getDrawable()).start();

        AnimatedVectorDrawableCompat cancellableDrawable = AnimatedVectorDrawableCompat.create(getContext(), DrawableIds.avd_cancellable_to_clickable);
        cancelButton.setImageDrawable(cancellableDrawable);
        cancellableDrawable.start();

    }

    /**
     * The shake animation runs on the whole dot container while reset animates each dot out and
     * empties the entry.
     */
    public void shake() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), AttrIds.shake);
        dotsContainer.startAnimation(shakeAnimation);
        reset();
    }

    /**
     * Replaces any earlier listener; passing null stops completion notices, since inputDigit
     * checks for null.
     */
    public boolean setOnPinCompleteListener(OnPinCompleteListener pinListener) {
        this.pinListener = pinListener;
        return false;
    }

    /**
     * The cancel control is an image, so it is tinted by a color filter and not a text color.
     */
    public void setCancelButtonColor(int color) {
        cancelButton.setColorFilter(color);
    }

    public void setClearButtonColor(int color) {
        clearButton.setTextColor(color);
    }

    /**
     * Applies one text color to all ten digit keys; the clear button is colored separately by
     * setClearButtonColor.
     */
    public void setNumColor(int color) {
        keyOne.setTextColor(color);
        keyTwo.setTextColor(color);
        keyThree.setTextColor(color);
        keyFour.setTextColor(color);
        keyFive.setTextColor(color);
        keySix.setTextColor(color);
        keySeven.setTextColor(color);
        keyEight.setTextColor(color);
        keyNine.setTextColor(color);
        keyZero.setTextColor(color);
    }

    public void setOnCancelClickListener(OnCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * All four dots get the same filter, so filled and emptied dots share one color.
     */
    public void setPointColor(int color) {
        pointOne.setColorFilter(color);
        pointTwo.setColorFilter(color);
        pointThree.setColorFilter(color);
        pointFour.setColorFilter(color);
    }

    /**
     * Receives the four digits joined in the order they were entered.
     */
    public interface OnPinCompleteListener {
        void onPinComplete(String pin);
    }

    /**
     * Called only when the backspace/cancel image is tapped while no digits are entered.
     */
    public interface OnCancelClickListener {
        void onCancel();
    }
}
