package files

/**
 * Where MediaRepository.moveFile puts a file. No caller reads its parts yet.
 */
class MoveTarget
