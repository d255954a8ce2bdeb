/*
 * Implements the university-service task role, which declares no methods.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

public class UniversityTask implements UniversityServiseContract.Task{

}
