/*
 * Empty subclass of BaseCommonConfig whose private constructor blocks outside instantiation.
 */
package unnamed

class CommonConfig2 private constructor() : BaseCommonConfig(){

}
