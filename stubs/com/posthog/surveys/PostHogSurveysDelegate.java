/*
 * Stand-in for the outside surveys UI delegate interface.
 */
package com.posthog.surveys;

public interface PostHogSurveysDelegate {
}
